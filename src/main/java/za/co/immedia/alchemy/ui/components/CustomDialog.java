/*
 * Builds a one-button alert dialog in two stages. newBuilder wraps the activity, and the Builder's
 * setters write straight into the private fields of the one CustomDialog the Builder creates up
 * front. Builder.show then attaches that fragment to the activity's support fragment manager. The
 * framework later calls onCreateDialog, which copies those fields into a platform AlertDialog, so
 * every setter must run before show. The button callback receives the CustomDialog rather than the
 * platform dialog.
 */
package za.co.immedia.alchemy.ui.components;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A titled message dialog with one button, built through newBuilder and shown on the activity's
 * fragment manager.
 */
public class CustomDialog extends DialogFragment {

    /**
     * Called when the dialog's button is tapped, with the dialog itself.
     */
    public interface OnButtonClickListener {
        void onClick(CustomDialog dialog);
    }

    private String mTitle;
    private String mMessage;
    private int mPositiveButtonTextRes;
    private OnButtonClickListener mPositiveButtonListener;

    public static Builder newBuilder(FragmentActivity activity) {
        return new Builder(activity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the fields the Builder filled. The tap handler passes this fragment, not the
        // platform DialogInterface, to the listener.
        return new AlertDialog.Builder(requireContext())
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton(mPositiveButtonTextRes, (dialog, which) -> mPositiveButtonListener.onClick(this))
                .create();
    }

    public static class Builder {
        private final FragmentActivity mActivity;
        /**
         * The single instance that every setter writes into and that show returns.
         */
        private final CustomDialog mDialog = new CustomDialog();

        Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mDialog.mMessage = message;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textRes, OnButtonClickListener listener) {
            mDialog.mPositiveButtonTextRes = textRes;
            mDialog.mPositiveButtonListener = listener;
            return this;
        }

        public CustomDialog show() {
            // The class's simple name is the fragment tag, so findFragmentByTag with that name
            // finds this dialog.
            mDialog.show(mActivity.getSupportFragmentManager(), CustomDialog.class.getSimpleName());
            return mDialog;
        }
    }
}
