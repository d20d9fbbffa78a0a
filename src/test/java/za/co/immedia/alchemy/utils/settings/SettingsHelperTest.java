/*
 * Uses Robolectric to check how SettingsHelper stores the application user, a map of chat groups
 * and two launch flags. The user test builds a new helper for each call on the same application,
 * so each value read back must come from storage shared through that application and not from one
 * helper's fields. The other two tests keep a single helper.
 */
package za.co.immedia.alchemy.utils.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.helperkit.model.ApplicationUser;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelperTest {

    private SettingsHelper newHelper() {
        return new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson());
    }

    @Test
    public void storesAndReadsBackTheApplicationUser() {
        ApplicationUser user = new ApplicationUser();
        user.accessToken = "token-1";
        newHelper().setUser(user);

        assertEquals("token-1", newHelper().getApplicationUser().accessToken);

        newHelper().removeApplicationUser();
        assertNull(newHelper().getApplicationUser());
    }

    @Test
    public void keepsChatGroupsByIdAndIgnoresUnknownIds() {
        SettingsHelper helper = newHelper();
        ChatGroup group = new ChatGroup();
        group.setId("g1");
        group.setUnreadCount(2);
        helper.setChatGroupListResponse(group);

        // An id that is not in the map must change nothing. The size check below shows that no
        // entry is added for it.
        helper.updateUnreadCount("unknown", false);
        helper.updateUnreadCount("g1", false);

        assertEquals(1, helper.getChatGroupListResponse().size());
        // The stored count of 2 plus one call with false gives 3, so false adds one unread message
        // to the group.
        assertEquals(3, helper.getChatGroupListResponse().get("g1").getUnreadCount());

        // True does not add; it resets the count, so 3 becomes 0.
        helper.updateUnreadCount("g1", true);
        assertEquals(0, helper.getChatGroupListResponse().get("g1").getUnreadCount());
    }

    @Test
    public void flagsKeepTheirDefaultsUntilSet() {
        SettingsHelper helper = newHelper();
        // Robolectric gives each test a fresh application, so these defaults are not affected by
        // the values the other tests wrote.
        assertTrue(helper.isFirstLaunch());
        assertFalse(helper.userHasBoarded());

        helper.setFirstLaunch(false);
        helper.setUserHasSeenOnboarding(true);

        assertFalse(helper.isFirstLaunch());
        assertTrue(helper.userHasBoarded());
    }
}
