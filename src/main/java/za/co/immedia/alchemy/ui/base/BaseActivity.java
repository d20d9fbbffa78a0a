package za.co.immedia.alchemy.ui.base;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Base of the app's activities. onCreate hands the app component to setupComponent, so a
 * subclass's injected fields are set when super.onCreate returns.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected TenantConfigurationHelper mTenantConfigurationHelper;

    @Inject
    protected Gson mGson;

    @Inject
    protected DialogHelper dialogHelper;

    @Inject
    protected ResourceHelper resourceHelper;

    @Inject
    protected GeneralHelper generalHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent(App.getInstance().getComponent());
    }

    /**
     * Builds the screen's component from the app component and injects the activity.
     */
    protected abstract void setupComponent(AlchemyComponent component);

    /**
     * Opens the link in a Custom Tab (the browser where none is available).
     */
    public void launchUrl(String url) {
        new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url));
    }
}
