/*
 * Actions the listings presenter asks of its screen: start an intent, open a business, show a
 * dialog or show an error.
 */
package za.co.immedia.alchemy.ui.services.interfaces;

import android.content.Intent;

/**
 * The screen listing one category's businesses.
 */
public interface SDListingsView {
    void startIntent(Intent intent);

    void openBusinessDetail(String businessId);

    void showAlertDialog(String title, String message);

    void showError(Throwable e);
}
