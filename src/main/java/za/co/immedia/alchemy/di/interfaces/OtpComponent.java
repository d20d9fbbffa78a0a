/*
 * Declares injection methods for OtpActivity and OtpFragment, one overload each.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.register.OtpFragment;

public interface OtpComponent {
    void inject(OtpActivity activity);

    void inject(OtpFragment fragment);
}
