/*
 * Lists the businesses of one category, whose id and name come in through newInstance, with a
 * search box that filters them as the user types. onCreate injects the presenter through a
 * per-screen Dagger component. onViewCreated then titles the screen with the category name,
 * attaches the presenter's adapter, wires the search box and fetches the listings. The presenter
 * drives the rest through startIntent, openBusinessDetail, showAlertDialog and showError.
 */
package za.co.immedia.alchemy.ui.services;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDListingsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerSDListingsComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.services.interfaces.SDListingsPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDListingsView;

/**
 * The businesses of one category, with a search box that filters them. A business opens its
 * detail in this fragment's container.
 */
public class SDListingsFragment extends BaseFragment implements SDListingsView {
    /**
     * Keys for the category id and name in the arguments bundle. newInstance writes both and
     * onViewCreated reads both.
     */
    private static final String ARG_CATEGORY_ID = "category_id";
    private static final String ARG_CATEGORY_NAME = "category_name";

    @Inject
    SDListingsPresenter sdListingsPresenter;

    @Inject
    Provider<CompositeSubscription> compositeSubscriptionProvider;

    /**
     * Both values travel in arguments, so they survive when Android re-creates the fragment.
     */
    public static SDListingsFragment newInstance(String categoryId, String categoryName) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        SDListingsFragment fragment = new SDListingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must be built here, before onViewCreated uses the presenter.
        DaggerSDListingsComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .sDListingsModule(new SDListingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sd_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After the base setup, the title shows the category name from the arguments, because this
        // screen shares its layout with the categories screen.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.sd_title)).setText(requireArguments().getString(ARG_CATEGORY_NAME));
        RecyclerView recyclerView = view.findViewById(R.id.sd_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before the fetch starts, so businesses that arrive are drawn by
        // a list already on screen.
        recyclerView.setAdapter(sdListingsPresenter.getAdapter());
        ((EditText) view.findViewById(R.id.sd_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters with the full current text; an empty box passes an empty
                // string.
                sdListingsPresenter.filter(s.toString());
            }
        });
        // Runs again whenever the view is re-created, such as on return from a business detail, so
        // the listings are fetched again.
        sdListingsPresenter.fetchListings(requireArguments().getString(ARG_CATEGORY_ID));
    }

    @Override
    public void onDestroy() {
        // Clears the subscriptions before the base fragment is torn down.
        compositeSubscriptionProvider.get().clear();
        super.onDestroy();
    }

    @Override
    public void startIntent(Intent intent) {
        // Starts whatever intent the presenter built, such as a dial, email, share, map or web
        // intent. Nothing here checks whether any app can handle it.
        startActivity(intent);
    }

    @Override
    public void openBusinessDetail(String businessId) {
        // Uses the same container lookup as the categories screen: the parent of this fragment's
        // root view must have an id. Back returns to these listings.
        getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), SDBusinessDetailFragment.newInstance(businessId))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showAlertDialog(String title, String message) {
        // Shows the dialog the adapter asked for through the presenter, using the base fragment's
        // showMessage.
        showMessage(title, message);
    }

    @Override
    public void showError(Throwable e) {
        // Both fetch and like failures end here with the same generic message.
        showMessage(getString(R.string.error), getString(R.string.error_general));
    }
}
