/*
 * Checks subscription status and the purchase sheet with the billing client in a test mode.
 * resetForTest clears that mode and grantSubscriptionForTest adds an owned product.
 * checkSubscription answers through a callback whose values collect in answers. The tests wait on
 * that list, on view children, or on the backend's mix receipts array. A granted product the sheet
 * offers counts and has its receipt sent, while one no longer on sale does not count.
 */
package za.co.immedia.alchemy.subscriptions.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static za.co.immedia.alchemy.mix.MixTestSupport.await;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.mix.MixTestSupport;
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.SubscriptionPurchaseBottomSheet;
import za.co.immedia.stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionHelperTest {

    private Backend backend;
    private AppCompatActivity activity;
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        backend = MixTestSupport.startBackend();
        // Billing state is held statically, so it is reset before each test and again after. This
        // keeps a granted product from carrying into the next test.
        BillingClient.resetForTest();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BillingClient.resetForTest();
        backend.stop();
    }

    @Test
    public void unpaidUserIsNotSubscribed() {
        SubscriptionHelper.checkSubscription(activity, answers::add);

        await(() -> !answers.isEmpty());
        assertFalse(answers.get(0));
        // The helper instance must agree with the callback's false answer.
        assertFalse(SubscriptionHelper.getInstance(activity).isSubscribed());
    }

    @Test
    public void purchaseSheetListsActiveProductsAndAnswersUnpaid() {
        MixTestSupport.signIn();
        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] dismissed = {false};
        SubscriptionPurchaseBottomSheet.newBuilder(activity).setOnDismissDialogListener(() -> dismissed[0] = true).show();
        // The sheet is a dialog, so it is taken as the latest dialog Robolectric saw shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout products = sheet.findViewById(R.id.subscription_products);

        await(() -> products.getChildCount() > 0);
        // The wait accepted any child count, but exactly one product must be listed.
        assertEquals(1, products.getChildCount());
        assertEquals("premium_monthly", ((TextView) products.getChildAt(0)).getText().toString());

        products.getChildAt(0).performClick();
        TextView message = sheet.findViewById(R.id.subscription_message);
        // The test expects the purchase attempt to fail here and the sheet to show the
        // purchase-failed string.
        await(() -> message.getText().toString().equals(activity.getString(R.string.subscription_purchase_failed)));

        sheet.dismiss();
        // Dismissing the dialog must reach the listener passed to the builder.
        await(() -> dismissed[0]);
        assertFalse(SubscriptionHelper.getInstance(activity).isSubscribed());
    }

    @Test
    public void grantedSubscriptionCountsAndItsReceiptIsSent() {
        BillingClient.grantSubscriptionForTest("premium_monthly");
        // The receipts array is fetched before the check and then polled, so it must be the
        // backend's live object.
        JsonArray receipts = backend.state().getAsJsonObject("mix").getAsJsonArray("receipts");

        SubscriptionHelper.checkSubscription(activity, answers::add);

        // Waiting on both conditions means neither the answer nor the receipt is read before it
        // arrives.
        await(() -> !answers.isEmpty() && receipts.size() == 1);
        assertTrue(answers.get(0));
        assertEquals(activity.getPackageName(), receipts.get(0).getAsJsonObject().get("packageName").getAsString());
    }

    @Test
    public void subscriptionNoLongerOnSaleDoesNotCount() {
        // The test expects premium_yearly to be owned but no longer on sale, so the answer must be
        // false.
        BillingClient.grantSubscriptionForTest("premium_yearly");

        SubscriptionHelper.checkSubscription(activity, answers::add);

        await(() -> !answers.isEmpty());
        assertFalse(answers.get(0));
    }

    @Test
    public void processorInitialisesOnItsFirstCall() {
        boolean[] connected = {false};
        SubscriptionProcessor processor = new SubscriptionProcessor(activity, new SubscriptionProcessor.Listener() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        });

        // The processor is expected to connect on its first retrieveSubscriptions call, so the
        // wait for onConnected proves that this call set it up.
        processor.retrieveSubscriptions();

        await(() -> connected[0]);
    }
}
