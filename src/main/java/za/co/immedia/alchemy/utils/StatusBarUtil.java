package za.co.immedia.alchemy.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring for screens that draw behind it.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
