package za.co.immedia.alchemy.utils.date;

/**
 * Date formatting helper, handed to screens by AlchemyModule.
 */
public class DateFormatHelper {
}
