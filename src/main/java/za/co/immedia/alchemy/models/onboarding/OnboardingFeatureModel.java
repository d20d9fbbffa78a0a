package za.co.immedia.alchemy.models.onboarding;

import java.io.Serializable;

/**
 * One page of the feature tour: its texts and the colour resource the tour's background blends
 * to while the page is shown.
 */
public class OnboardingFeatureModel implements Serializable {

    public String title;
    public String description;
    public int iconBackgroundColorResourceId;

    public OnboardingFeatureModel(String title, String description, int iconBackgroundColorResourceId) {
        this.title = title;
        this.description = description;
        this.iconBackgroundColorResourceId = iconBackgroundColorResourceId;
    }
}
