package za.co.immedia.alchemy.di;

import android.content.Context;

/**
 * Bindings of the OTP step. The sign-in interactor it confirms the code with comes from the
 * included LoginModule, built without a view.
 */
@dagger.Module(includes = LoginModule.class)
public class OtpModule {

    public OtpModule(Context context) {
    }
}
