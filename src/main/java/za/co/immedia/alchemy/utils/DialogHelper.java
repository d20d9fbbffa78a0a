package za.co.immedia.alchemy.utils;

/**
 * Dialog helper, handed to screens by AlchemyModule.
 */
public class DialogHelper {

    private final GeneralHelper mGeneralHelper;

    public DialogHelper(GeneralHelper generalHelper) {
        mGeneralHelper = generalHelper;
    }
}
