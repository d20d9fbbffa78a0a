/*
 * Shows one service directory business, chosen by the id passed to newInstance. onCreate builds a
 * per-screen Dagger component from the app component and this fragment, which injects the
 * presenter and a CompositeSubscription provider. onViewCreated asks the presenter to fetch the
 * business, and the presenter answers through showBusiness or showError. onDestroy clears the
 * CompositeSubscription that the provider returns.
 */
package za.co.immedia.alchemy.ui.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDBusinessDetailModule;
import za.co.immedia.alchemy.di.interfaces.DaggerSDBusinessDetailComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailView;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * One business of the service directory: name, address, contact details, description and likes.
 */
public class SDBusinessDetailFragment extends BaseFragment implements SDBusinessDetailView {
    /**
     * Key for the business id in the arguments bundle. newInstance writes it and onViewCreated
     * reads it.
     */
    private static final String ARG_BUSINESS_ID = "business_id";

    @Inject
    SDBusinessDetailPresenter sdBusinessDetailPresenter;

    @Inject
    Provider<CompositeSubscription> compositeSubscriptionProvider;

    /**
     * The id goes in the arguments bundle rather than a constructor, so it survives when Android
     * re-creates the fragment through its no-argument constructor.
     */
    public static SDBusinessDetailFragment newInstance(String businessId) {
        Bundle args = new Bundle();
        args.putString(ARG_BUSINESS_ID, businessId);
        SDBusinessDetailFragment fragment = new SDBusinessDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish here because onViewCreated, which runs later, calls the presenter.
        DaggerSDBusinessDetailComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .sDBusinessDetailModule(new SDBusinessDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sd_business_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was not built with
        // arguments. If the key is missing, getString returns null and that null reaches the
        // presenter.
        sdBusinessDetailPresenter.fetchBusiness(requireArguments().getString(ARG_BUSINESS_ID));
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes everything the CompositeSubscription holds and leaves it usable. It
        // runs before super.onDestroy.
        compositeSubscriptionProvider.get().clear();
        super.onDestroy();
    }

    @Override
    public void showBusiness(ServiceDirectoryBusiness business) {
        // requireView throws IllegalStateException once the view is gone, so a result must arrive
        // while the view exists. The contact text puts the phone number on one line and the email
        // on the next; a null value in that concatenation shows as the word null.
        View view = requireView();
        ((TextView) view.findViewById(R.id.sd_business_name)).setText(business.getName());
        ((TextView) view.findViewById(R.id.sd_business_address)).setText(business.getAddress());
        ((TextView) view.findViewById(R.id.sd_business_contact)).setText(business.getPhoneNumber() + "\n" + business.getEmail());
        ((TextView) view.findViewById(R.id.sd_business_description)).setText(business.getDescription());
        ((TextView) view.findViewById(R.id.sd_business_likes)).setText(getString(R.string.label_business_likes, business.getLikeCount()));
    }

    @Override
    public void showError(Throwable e) {
        // The throwable is not shown to the user; they always see the generic error title and
        // message.
        showMessage(getString(R.string.error), getString(R.string.error_general));
    }
}
