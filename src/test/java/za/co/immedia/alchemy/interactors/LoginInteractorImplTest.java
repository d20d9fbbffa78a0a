/*
 * Drives the interactor's sign-in step against the backend run by BackendRule and checks what it
 * leaves in SettingsHelper. The listener puts either the token or the error into one
 * AtomicReference, because the answer arrives on another thread, and waitFor polls until something
 * is set. A wrong password must surface the server's message and store no token. A correct one
 * must then store exactly the token passed to onSuccess.
 */
package za.co.immedia.alchemy.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.ui.login.BackendRule;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginInteractorImplTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The GlobalLabs variant of the OTP step signs in to GlobalLabs once the code is confirmed. */
    @Test
    public void globalLabsSignInStoresItsTokenAndRefusesAWrongPassword() {
        SettingsHelper settings = new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson());
        LoginInteractorImpl interactor = new LoginInteractorImpl(new CompositeSubscription(), null,
                new GlobalLabsNetworkManager(RuntimeEnvironment.getApplication()), null, settings);
        // The Object type lets one reference hold either a String token or a Throwable. A non-null
        // value means the call has finished.
        AtomicReference<Object> result = new AtomicReference<>();
        OnRequestFinishedListener<String> listener = new OnRequestFinishedListener<String>() {
            @Override
            public void onSuccess(String token) {
                result.set(token);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        };

        interactor.signInToGlobalLabs("amina.davids", "wrong", listener);
        waitFor(() -> result.get() != null);
        assertEquals("The username or password is not correct", ((Throwable) result.get()).getMessage());
        assertNull(settings.getGlobalLabsAuthToken());

        // Resetting to null is required; otherwise the next waitFor would return at once on the
        // previous error.
        result.set(null);
        interactor.signInToGlobalLabs("amina.davids", "labs-2468", listener);
        waitFor(() -> result.get() != null);
        assertEquals(result.get(), settings.getGlobalLabsAuthToken());
    }
}
