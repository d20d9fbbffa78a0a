package za.co.immedia.alchemy.ui.home;

import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.playback.PlaybackRule;

/**
 * Not a test: the README's command to start the app. It serves the backend stand-in from a data file
 * (-Dbackend.data, default stubs/backend/data.json), launches HomeActivity under Robolectric and
 * writes a PNG of the screen (-Dhome.png, default target/home.png), printing its path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreen {

    @Test
    public void run() throws IOException {
        PlaybackRule rule = new PlaybackRule(new File(System.getProperty("backend.data", "../../stubs/backend/data.json")));
        rule.start();
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TabLayout tabs = activity.findViewById(R.id.home_tabs);
            waitFor(() -> tabs.getTabCount() > 0 && activity.findViewById(R.id.spinner) != null);
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("home.png", "target/home.png")).getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home screen: " + png);
        } finally {
            rule.stop();
        }
    }
}
