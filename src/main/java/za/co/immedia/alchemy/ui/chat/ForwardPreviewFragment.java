/*
 * Previews a message being forwarded to a group and sends it when the forward menu item is chosen.
 * The ForwardModel arrives as a serialized argument from newInstance, is read back in
 * onViewCreated and fills the views. Sending goes through the injected ForwardPresenter, which
 * reports back through the ForwardView callbacks. startLoading and stopLoading toggle a flag that
 * blocks repeat sends, and onSuccess shows a toast and finishes the host activity. Subscriptions
 * held in the injected CompositeSubscription are cleared in onDestroy.
 */
package za.co.immedia.alchemy.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.GlideApp;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentForwardPreviewBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ForwardModule;
import za.co.immedia.alchemy.di.interfaces.DaggerForwardComponent;
import za.co.immedia.alchemy.models.chat.ForwardModel;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.chat.interfaces.ForwardPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ForwardView;

public class ForwardPreviewFragment extends BaseFragment implements ForwardView {
    public static final String EXTRA_FORWARDED = "extra_forwarded";
    private FragmentForwardPreviewBinding binding;
    /**
     * Send guard. It is false between startLoading and stopLoading, so another tap on the forward
     * item does nothing while a request is running.
     */
    private boolean canSendMessage = true;

    @Inject
    ForwardPresenter mForwardPresenter;

    @Inject
    CompositeSubscription mCompositeSubscription;

    private ForwardModel forwardModel;

    /**
     * Stores the model under EXTRA_FORWARDED, so ForwardModel must be Serializable. Arguments are
     * kept by the framework when the fragment is recreated.
     */
    public static ForwardPreviewFragment newInstance(ForwardModel forwardModel) {
        ForwardPreviewFragment fragment = new ForwardPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_FORWARDED, forwardModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Fills mForwardPresenter and mCompositeSubscription. ForwardModule receives this fragment
        // as the view, and injection happens before any view callback that uses the presenter.
        DaggerForwardComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .forwardModule(new ForwardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentForwardPreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing argument leaves forwardModel null, and then no views are set up.
            forwardModel = (ForwardModel) arguments.getSerializable(EXTRA_FORWARDED);
        }

        if (forwardModel != null) {
            setUpViews();
        }

    }

    private void setUpViews() {

        /* Data */
        binding.forwardedMessage.setText(forwardModel.getMessage());
        binding.forwardGroupName.setText(forwardModel.getGroupName());


        /* Views */
        binding.forwardClose.setOnClickListener(v -> {
            // Pops only when the parent's back stack has entries; with an empty stack the close
            // button does nothing.
            if (getParentFragmentManager().getBackStackEntryCount() != 0) {
                getParentFragmentManager().popBackStack();
            }
        });

        // The group placeholder shows while loading and also when the image URL fails to load.
        GlideApp.with(requireContext())
                .load(forwardModel.getGroupImageUrl())
                .error(R.drawable.bg_chat_group_placeholder)
                .circleCrop()
                .placeholder(R.drawable.bg_chat_group_placeholder)
                .into(binding.forwardGroupImageView);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_forward_preview, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_forward_item) {
            // Only the forward item triggers a send, and only when no send is running; the item is
            // passed to super either way.
            if (canSendMessage) {
                sendMessage();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    private void sendMessage() {
        // The presenter decides validity; an invalid message only shows a toast and sends nothing.
        if (mForwardPresenter.isChatMessageValid(forwardModel.getMessage())) {

            SendChatRequest sendChatRequest = new SendChatRequest(forwardModel.getMessage(), forwardModel.getGroupId());

            mForwardPresenter.sendChat(sendChatRequest);
        } else {
            Toast.makeText(getActivity(), R.string.empty_message_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void startLoading() {
        canSendMessage = false;
    }

    @Override
    public void stopLoading() {
        canSendMessage = true;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /**
     * Clearing unsubscribes pending work so its callbacks stop before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        showMessage(getString(R.string.error), getString(R.string.error_general));
    }

    @Override
    public void startActionIntent(Intent intent, String title) {

    }

    @Override
    public void transitionTo(Class<?> toClass, Bundle extras, int requestCode, boolean finishCurrentActivity) {

    }

    @Override
    public void showToast(String message, int length) {

    }

    @Override
    public void showRegisterPrompt() {

    }

    @Override
    public void onSuccess() {
        // The label is built from the group name, then the host activity closes.
        String forwardedMessage = getString(R.string.message_forwarded_label, forwardModel.getGroupName());
        Toast.makeText(getContext(), forwardedMessage, Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    @Override
    public void finishActivity() {
        // getActivity returns null once the fragment is detached, so a late callback then does
        // nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
