/*
 * Lays out the chat screen and seeds its container with one fragment built from intent data. After
 * recreation, the fragment manager restores that fragment itself.
 */
package za.co.immedia.alchemy.ui.chat.information;

import android.os.Bundle;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.models.chat.ForwardModel;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.chat.ForwardPreviewFragment;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;

/**
 * The chat screen. Started with a ForwardModel in EXTRA_FORWARD_MODEL, it shows the forward
 * preview of that message.
 */
public class ChatActivity extends BaseActivity {
    public static final String EXTRA_FORWARD_MODEL = "extra_forward_model";

    @Inject
    TandCPresenter tandCPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // getSerializableExtra returns null when the extra is absent. The cast throws
        // ClassCastException if another type was stored under this key.
        ForwardModel forwardModel = (ForwardModel) getIntent().getSerializableExtra(EXTRA_FORWARD_MODEL);
        // On recreation savedInstanceState is non-null and the fragment manager has already
        // restored the preview. Adding it again would stack a second copy.
        if (forwardModel != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chat_container, ForwardPreviewFragment.newInstance(forwardModel))
                    .commit();
        }
    }

    @Override
    protected void setupComponent(AlchemyComponent component) {
    }
}
