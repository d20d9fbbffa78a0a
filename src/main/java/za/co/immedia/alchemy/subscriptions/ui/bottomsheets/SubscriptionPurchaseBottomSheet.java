/*
 * Shows a bottom sheet that holds its own SubscriptionProcessor. When the sheet is shown, the
 * processor is initialized; on connection, the sheet loads the available products and adds one
 * button per product, and each button launches that product's billing flow. A successful purchase
 * triggers a SubscriptionHelper check, and its answer closes the sheet. A failure leaves the sheet
 * open with a message. Closing the sheet by any route stops the processor and then tells the
 * optional dismiss listener. Sheets are made only through Builder.show().
 */
package za.co.immedia.alchemy.subscriptions.ui.bottomsheets;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionProcessor;
import za.co.immedia.alchemy.subscriptions.iap.exceptions.NoSubscriptionsException;

/**
 * Lists the tenant's subscriptions from Google Play and buys the one tapped. A purchase that Play
 * reports is checked again with SubscriptionHelper before the sheet closes.
 */
public class SubscriptionPurchaseBottomSheet {

    /** Told when the sheet has closed. */
    public interface OnDismissDialogListener {
        void onDismiss();
    }

    private final BottomSheetDialog dialog;
    private final LinearLayout products;
    private final TextView message;
    private final SubscriptionProcessor processor;

    private SubscriptionPurchaseBottomSheet(Activity activity, OnDismissDialogListener onDismissDialogListener) {
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet_subscription_purchase);
        // The views exist only after setContentView, so these lookups must follow it.
        products = dialog.findViewById(R.id.subscription_products);
        message = dialog.findViewById(R.id.subscription_message);
        processor = new SubscriptionProcessor(activity, new SubscriptionProcessor.Listener() {
            @Override
            public void onConnected() {
                // Products can be loaded only after the billing connection is up, so the request
                // starts from this callback.
                processor.retrieveSubscriptions();
            }

            @Override
            public void onAvailableSubscriptionsLoaded(List<ProductDetails> skuDetails) {
                message.setText(R.string.subscription_choose);
                // Buttons are appended in the order of the list, below any already in the
                // container.
                for (ProductDetails productDetails : skuDetails) {
                    Button button = new Button(activity);
                    button.setText(productDetails.getName());
                    // Each button captures its own ProductDetails, so a tap buys exactly the
                    // product shown on it.
                    button.setOnClickListener(v -> processor.launchBillingFlow(productDetails));
                    products.addView(button);
                }
            }

            @Override
            public void onAvailableSubscriptionsLoadFailed(NoSubscriptionsException exception) {
                // The exception's message is shown to the user as it stands.
                message.setText(exception.getMessage());
            }

            @Override
            public void onPurchaseResult(boolean subscribed) {
                if (subscribed) {
                    // The sheet closes on either answer of the check. The answer only decides when
                    // it closes, not whether.
                    SubscriptionHelper.checkSubscription(activity, isSubscribed -> dialog.dismiss());
                } else {
                    message.setText(R.string.subscription_purchase_failed);
                }
            }
        });
        // This runs for a user swipe and for dismiss() alike, so the processor is always stopped
        // before the caller hears of the close.
        dialog.setOnDismissListener(d -> {
            processor.stop();
            // The listener is optional, and a null one is skipped.
            if (onDismissDialogListener != null) {
                onDismissDialogListener.onDismiss();
            }
        });
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The sheet is shown first, so its message and product area are on screen while the connection
     * is made.
     */
    private void show() {
        dialog.show();
        processor.initialize();
    }

    /** Builds and shows the sheet. */
    public static class Builder {

        private final Activity activity;
        /**
         * Null unless set, which is allowed.
         */
        private OnDismissDialogListener onDismissDialogListener;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnDismissDialogListener(OnDismissDialogListener onDismissDialogListener) {
            this.onDismissDialogListener = onDismissDialogListener;
            return this;
        }

        public SubscriptionPurchaseBottomSheet show() {
            // Each call builds and shows a new sheet with its own processor.
            SubscriptionPurchaseBottomSheet sheet = new SubscriptionPurchaseBottomSheet(activity, onDismissDialogListener);
            sheet.show();
            return sheet;
        }
    }
}
