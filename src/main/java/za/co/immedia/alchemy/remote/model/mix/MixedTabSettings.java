package za.co.immedia.alchemy.remote.model.mix;

import java.io.Serializable;

import za.co.immedia.alchemy.mix.model.MixUI;

/**
 * Settings of one mixed-content tab. The accessors keep the names their callers use: getUI/setUI
 * (Kotlin reads them as ui) and getDownloads/setDownloads (Kotlin: downloads).
 */
public class MixedTabSettings implements Serializable {

    private String feed;
    private boolean downloads;
    private boolean preRoll;
    private boolean telemetry;
    private MixUI ui;

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public boolean getDownloads() {
        return downloads;
    }

    public void setDownloads(boolean downloads) {
        this.downloads = downloads;
    }

    public boolean getPreRoll() {
        return preRoll;
    }

    public void setTelemetry(boolean telemetry) {
        this.telemetry = telemetry;
    }

    public MixUI getUI() {
        return ui;
    }

    public void setUI(MixUI ui) {
        this.ui = ui;
    }
}
