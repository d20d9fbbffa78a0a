/*
 * Screen for the user's panic alert, driven by an injected presenter that answers through the
 * PanicButtonView callbacks. onCreate wires the two buttons to the presenter's activate and delete
 * calls, disables both, and asks for the current status only when a user is signed in. The status
 * callbacks then enable one button or, on a failed read, both. The presenter is used right after
 * super.onCreate, so setupComponent must have injected it by then.
 */
package za.co.immedia.alchemy.ui.contact;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.PanicButtonModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerPanicButtonComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;

/**
 * The panic button: shows whether the signed-in user's panic alert is raised, and raises or
 * cancels it.
 */
public class PanicButtonActivity extends BaseActivity implements PanicButtonView {
    @Inject
    PanicButtonPresenter mPanicButtonPresenter;

    private TextView mStatusText;
    private Button mActivateButton;
    private Button mCancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panic_button);
        setTitle(R.string.title_panic_button);
        mStatusText = findViewById(R.id.panic_status_text);
        mActivateButton = findViewById(R.id.panic_activate_button);
        mCancelButton = findViewById(R.id.panic_cancel_button);
        mActivateButton.setOnClickListener(v -> mPanicButtonPresenter.activatePanicAlert());
        mCancelButton.setOnClickListener(v -> mPanicButtonPresenter.deletePanicAlert());
        // Both buttons start disabled so nothing is sent before the status is known. When no user
        // is signed in they stay disabled.
        mActivateButton.setEnabled(false);
        mCancelButton.setEnabled(false);
        if (mPanicButtonPresenter.isUserSignedIn()) {
            mPanicButtonPresenter.getPanicAlert();
        } else {
            mStatusText.setText(R.string.panic_sign_in_required);
        }
    }

    @Override
    protected void setupComponent(AlchemyComponent component) {
        // PanicButtonModule receives this activity, which is how presenter callbacks reach this
        // instance.
        DaggerPanicButtonComponent.builder()
                .alchemyComponent(component)
                .alchemyModule(new AlchemyModule(this))
                .panicButtonModule(new PanicButtonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setPanicStatusActivate(boolean active) {
        // The results of activating and of deleting are rendered the same way as a status read.
        setPanicStatus(active);
    }

    @Override
    public void setPanicStatusDelete(boolean active) {
        setPanicStatus(active);
    }

    @Override
    public void setErrorMessageOnFail(String message) {
        // The OK button has a null listener, so tapping it only dismisses the dialog; the status
        // text and buttons are left unchanged.
        new AlertDialog.Builder(this)
                .setTitle(R.string.panic_error_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void setPanicStatus(boolean active) {
        mStatusText.setText(active ? R.string.panic_status_active : R.string.panic_status_inactive);
        // Exactly one button is enabled: active true enables only cancel, active false only
        // activate.
        mActivateButton.setEnabled(!active);
        mCancelButton.setEnabled(active);
    }

    @Override
    public void getPanicStatusFail() {
        mStatusText.setText(R.string.panic_status_unknown);
        // With the status unknown, both buttons are enabled so the user can still raise or cancel
        // the alert.
        mActivateButton.setEnabled(true);
        mCancelButton.setEnabled(true);
    }
}
