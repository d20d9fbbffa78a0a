/*
 * Common base for screen fragments. It supplies shared helpers and calls onBindLiveData after each
 * view creation. It also wraps receiver registration, broadcasts, toasts and OK dialogs, so
 * subclasses do not choose a context themselves. A subclass that overrides onViewCreated must call
 * super for onBindLiveData to run.
 */
package za.co.immedia.alchemy.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Base of the app's fragments. The six base fields are injected through the app component in
 * onAttach, before a subclass's onCreate runs. Broadcasts go through the application context, where
 * the services send theirs.
 */
public class BaseFragment extends Fragment {

    @Inject
    protected ResourceHelper mResourceHelper;

    @Inject
    protected TenantConfigurationHelper tenantConfigurationHelperEulaUrl;

    @Inject
    protected ImageLoader imageLoader;

    @Inject
    protected UserAccountInteractor mUserAccountInteractor;

    @Inject
    protected Gson gson;

    @Inject
    protected DialogHelper dialogHelper;

    public BaseFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This runs after super.onAttach and before onCreate. The injected fields are therefore
        // still null in the constructor but set from onCreate onward.
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once the view hierarchy exists. It runs again each time the view is
        // recreated, such as on return from the back stack.
        onBindLiveData();
    }

    /**
     * Observes the fragment's LiveData; called once its view exists.
     */
    protected void onBindLiveData() {
    }

    public BaseActivity getBaseActivity() {
        // Returns null when the fragment is detached. A host that is not a BaseActivity makes the
        // cast throw ClassCastException.
        return (BaseActivity) getActivity();
    }

    public Context getApplicationContext() {
        // requireContext throws IllegalStateException when the fragment is detached, so the
        // helpers below need an attached fragment.
        return requireContext().getApplicationContext();
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Android 13 and later take an explicit export flag, and here the receiver is exported.
        // Older releases use the call without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Must match a registerReceiver on this same application context. Unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        getApplicationContext().unregisterReceiver(receiver);
    }

    public void sendBroadcast(Intent intent) {
        getApplicationContext().sendBroadcast(intent);
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String title, String message) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
