package za.co.immedia.alchemy.ui.home;

import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;

/**
 * One tab of the home screen as the tenant's settings list it: which screen ("library", "mix",
 * "competitions", "now_playing", "services", "on_demand"), its title and its mix settings.
 */
public class HomeTab {

    private String type;
    private String title;
    private MixedTabSettings settings;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The tab's mix settings; empty ones when the tenant gives none.
     */
    public MixedTabSettings getSettings() {
        return settings != null ? settings : new MixedTabSettings();
    }
}
