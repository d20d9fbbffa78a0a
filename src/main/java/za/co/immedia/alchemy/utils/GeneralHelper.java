package za.co.immedia.alchemy.utils;

/**
 * GeneralHelper, handed to screens by AlchemyModule.
 */
public class GeneralHelper {
}
