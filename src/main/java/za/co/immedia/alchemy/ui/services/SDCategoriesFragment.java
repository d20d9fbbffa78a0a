/*
 * Lists the service directory categories in a RecyclerView, with a search box that filters them as
 * the user types. onCreate injects the presenter through a per-screen Dagger component.
 * onViewCreated then attaches the presenter's adapter, wires the search box to the presenter's
 * filter and starts the fetch. The presenter calls back openListings, which swaps an
 * SDListingsFragment into the same container, or showError.
 */
package za.co.immedia.alchemy.ui.services;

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
import za.co.immedia.alchemy.di.SDCategoriesModule;
import za.co.immedia.alchemy.di.interfaces.DaggerSDCategoriesComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.services.interfaces.SDCategoriesPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDCategoriesView;

/**
 * The service directory's first screen: the categories, with a search box that filters them. A
 * category opens its listings in this fragment's container.
 */
public class SDCategoriesFragment extends BaseFragment implements SDCategoriesView {
    /**
     * A provider, so onDestroy asks for the CompositeSubscription only when it clears it.
     */
    @Inject
    Provider<CompositeSubscription> compositeSubscriptionProvider;

    @Inject
    SDCategoriesPresenter sdCategoriesPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The component is built here, before onViewCreated uses the presenter.
        super.onCreate(savedInstanceState);
        // imageLoader is already set: BaseFragment injects itself in onAttach.
        DaggerSDCategoriesComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .sDCategoriesModule(new SDCategoriesModule(this, imageLoader))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sd_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.sd_title)).setText(R.string.title_service_directory);
        // The adapter is attached before the fetch starts, so categories that arrive are drawn by
        // a list already on screen.
        RecyclerView recyclerView = view.findViewById(R.id.sd_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sdCategoriesPresenter.getAdapter());
        ((EditText) view.findViewById(R.id.sd_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the whole current text, so each keystroke starts a
                // new filter pass; clearing the box passes an empty string.
                sdCategoriesPresenter.filter(s.toString());
            }
        });
        // onViewCreated runs again when the fragment returns from the back stack, so the
        // categories are fetched again each time.
        sdCategoriesPresenter.fetchCategories();
    }

    @Override
    public void onDestroy() {
        // Clears the subscriptions before the base fragment is torn down.
        compositeSubscriptionProvider.get().clear();
        super.onDestroy();
    }

    @Override
    public void openListings(String categoryId, String categoryName) {
        // The parent of this fragment's root view is the container it was added to, and its id
        // becomes the target of replace, so that container needs an id. addToBackStack(null) lets
        // Back bring the categories back.
        getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), SDListingsFragment.newInstance(categoryId, categoryName))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showError(Throwable e) {
        // Any failure shows the same generic error title and message.
        showMessage(getString(R.string.error), getString(R.string.error_general));
    }
}
