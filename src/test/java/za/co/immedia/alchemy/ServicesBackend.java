package za.co.immedia.alchemy;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.ui.playback.PlaybackRule;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * The playback rule (backend stand-in on a free port, media service for the home screen), with a
 * signed-in user on request.
 */
public class ServicesBackend extends PlaybackRule {

    /** Stores a signed-in user with this access token. */
    public void signIn(String accessToken) {
        ApplicationUser user = new ApplicationUser();
        user.accessToken = accessToken;
        new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUser(user);
    }
}
