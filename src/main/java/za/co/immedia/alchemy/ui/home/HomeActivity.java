package za.co.immedia.alchemy.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's start and the host of its main screens.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
