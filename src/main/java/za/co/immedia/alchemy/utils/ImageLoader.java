package za.co.immedia.alchemy.utils;

/**
 * ImageLoader, handed to screens by AlchemyModule.
 */
public class ImageLoader {
}
