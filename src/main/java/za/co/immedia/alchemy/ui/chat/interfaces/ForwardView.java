/*
 * Callbacks through which a forward presenter drives its screen: loading state, errors, navigation
 * and toasts. It also exposes the CompositeSubscription holding the screen's subscriptions.
 */
package za.co.immedia.alchemy.ui.chat.interfaces;

import android.content.Intent;
import android.os.Bundle;

import rx.subscriptions.CompositeSubscription;

/**
 * The forward preview screen.
 */
public interface ForwardView {
    void startLoading();

    void stopLoading();

    CompositeSubscription getCompositeSubscription();

    void showErrorMessage(Throwable throwable);

    void startActionIntent(Intent intent, String title);

    void transitionTo(Class<?> toClass, Bundle extras, int requestCode, boolean finishCurrentActivity);

    void showToast(String message, int length);

    void showRegisterPrompt();

    /**
     * ForwardPresenterImpl calls this right after stopLoading once the send succeeds.
     */
    void onSuccess();

    void finishActivity();
}
