package za.co.immedia.alchemy.ui.home;

import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.playback.PlaybackRule;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Not a test: the README's command to start the app. It serves the backend stand-in from a data file
 * (-Dbackend.data, default stubs/backend/data.json) and starts the app as a first start does under
 * Robolectric: HomeActivity opens the feature tour, whose Skip opens the home screen. It writes a PNG
 * of the home screen (-Dhome.png, default target/home.png) and one of the tour beside it (tour.png),
 * printing their paths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreen {

    @Test
    public void run() throws IOException {
        PlaybackRule rule = new PlaybackRule(new File(System.getProperty("backend.data", "../../stubs/backend/data.json")));
        rule.start();
        try {
            // A first start: the rule records the onboarding as seen, so it is forgotten again.
            new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUserHasSeenOnboarding(false);
            HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
            OnboardingFeaturesActivity tour = Robolectric.buildActivity(OnboardingFeaturesActivity.class,
                    shadowOf(start).getNextStartedActivity()).setup().get();
            File png = new File(System.getProperty("home.png", "target/home.png")).getAbsoluteFile();
            write(tour, new File(png.getParentFile(), "tour.png"));
            tour.findViewById(R.id.skip_text_view).performClick();
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                    shadowOf(tour).getNextStartedActivity()).setup().get();
            TabLayout tabs = activity.findViewById(R.id.home_tabs);
            waitFor(() -> tabs.getTabCount() > 0 && activity.findViewById(R.id.spinner) != null);
            write(activity, png);
        } finally {
            rule.stop();
        }
    }

    private static void write(Activity activity, File png) throws IOException {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + ": " + png);
    }
}
