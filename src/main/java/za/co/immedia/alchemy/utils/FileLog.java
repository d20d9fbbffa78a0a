/*
 * Sends debug and error messages to Android's Log under the single tag "Alchemy", filling
 * placeholders first.
 */
package za.co.immedia.alchemy.utils;

import android.util.Log;

/**
 * Static logging facade with SLF4J-style "{}" placeholders. A Throwable passed as the last argument
 * is logged with its stack trace.
 */
public final class FileLog {

    private static final String TAG = "Alchemy";

    private FileLog() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Throwable t = args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
        Log.e(TAG, format(message, args), t);
    }

    public static void e(Throwable t) {
        // String.valueOf turns a null message into "null" rather than failing.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    /**
     * Fills placeholders left to right, one per argument. With 1, "a {} b {}" gives "a 1 b {}";
     * with 1, 2, 3 it gives "a 1 b 2" and the third is ignored. A trailing Throwable with no
     * placeholder of its own is left out of the text.
     */
    private static String format(String message, Object... args) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int index = message.indexOf("{}", start);
            if (index < 0) {
                break;
            }
            builder.append(message, start, index).append(arg);
            start = index + 2;
        }
        return builder.append(message.substring(start)).toString();
    }
}
