/*
 * Builds the app-wide dependency component once at start and exposes it, the application object
 * and its context through static accessors. It also checks whether Google Play services can be
 * used, and getDeviceServiceType turns that into one of two service-type strings.
 */
package za.co.immedia.alchemy;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyComponent;

/**
 * The application: builds the app-wide component at start.
 */
public class App extends Application {

    public static final String DEVICE_SERVICE_TYPE_GMS = "GMS";
    public static final String DEVICE_SERVICE_TYPE_HMS = "HMS";

    private static App instance;

    private AlchemyComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so code that runs while the component is built or
        // injected can already call getInstance or getAppContext.
        instance = this;
        mComponent = DaggerAlchemyComponent.builder()
                .alchemyModule(new AlchemyModule(this))
                .build();
        mComponent.inject(this);
    }

    public static App getInstance() {
        return instance;
    }

    public AlchemyComponent getComponent() {
        return mComponent;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has set instance.
        return instance.getApplicationContext();
    }

    public static boolean isGooglePlayServicesAvailable() {
        // Only ConnectionResult.SUCCESS counts; any other status, such as services absent or out
        // of date, gives false.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(getAppContext()) == ConnectionResult.SUCCESS;
    }

    /**
     * The push service of this device: Google's where Play services are available, Huawei's
     * otherwise.
     */
    public static String getDeviceServiceType() {
        return isGooglePlayServicesAvailable() ? DEVICE_SERVICE_TYPE_GMS : DEVICE_SERVICE_TYPE_HMS;
    }
}
