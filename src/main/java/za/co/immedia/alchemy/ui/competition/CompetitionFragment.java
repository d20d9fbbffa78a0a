/*
 * Shows a paged list of competitions in a RecyclerView with pull-to-refresh and a smooth progress
 * bar. onCreate builds a Dagger CompetitionComponent that injects the presenter and the adapter.
 * onViewCreated wires the progress bar, the list and a scroll listener, then calls onRefresh to
 * load page 0. Results come back through the CompetitionView methods: the start and stop loader
 * methods toggle mIsLoading and post visual changes on a Handler, addCompetitionItems stores the
 * next page number and replaces or appends items, and showError decides whether the empty view
 * shows. The host must implement OnFragmentInteractionListener, which also supplies the
 * CompositeSubscription.
 */
package za.co.immedia.alchemy.ui.competition;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.databinding.FragmentCompetitionsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.CompetitionModule;
import za.co.immedia.alchemy.di.interfaces.DaggerCompetitionComponent;
import za.co.immedia.alchemy.models.competitions.CompetitionItemType;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;
import za.co.immedia.alchemy.ui.home.HomeActivity;

public class CompetitionFragment extends BaseFragment implements CompetitionView,
        SwipeRefreshLayout.OnRefreshListener {
    public static final String TAB_SCREEN_TITLE = "tab_screen_title";

    /**
     * Kept when there are no arguments. newInstance stores "screen_" plus the title, so a title of
     * "home" becomes "screen_home"; if arguments exist without this key, getString returns null.
     */
    public String mTabScreenTitle = "competitions_fragment";

    @Inject
    CompetitionPresenter mCompetitionPresenter;

    @Inject
    CompetitionsAdapter mCompetitionsAdapter;

    private FragmentCompetitionsBinding binding;

    /**
     * Created with no explicit Looper, so it uses the looper of the thread that builds the
     * fragment; all loader Runnables run there.
     */
    private final Handler mHandlerLoading = new Handler();
    private final Runnable mRunStartRefreshLoader = () -> binding.fragmentCompetitionsSwipeToRefresh.setRefreshing(true);
    private final Runnable mRunStopRefreshLoader = () -> binding.fragmentCompetitionsSwipeToRefresh.setRefreshing(false);

    private final Runnable mRunStartPagingLoader = () -> binding.fragmentCompetitionsSmoothProgressBar.progressiveStart();
    private final Runnable mRunStopPagingLoader = () -> binding.fragmentCompetitionsSmoothProgressBar.progressiveStop();
    private OnFragmentInteractionListener mListener;
    /**
     * Set true by both start loaders and false by both stop loaders right away, not after the
     * posted delay, so it blocks scroll paging while a request is in flight.
     */
    private boolean mIsLoading;
    /**
     * Page to request when scrolling reaches the end; 0 means no further page, because
     * shouldFetchNextPage requires a value above 0.
     */
    private int mNextPageNumber;

    public CompetitionFragment() {
    }

    public static CompetitionFragment newInstance(final String tabScreenTitle) {
        final Bundle args = new Bundle();
        args.putString(TAB_SCREEN_TITLE, "screen_" + tabScreenTitle);
        final CompetitionFragment fragment = new CompetitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to finish before onViewCreated, which uses mCompetitionsAdapter and calls
        // the presenter through onRefresh. CompetitionModule receives this fragment as the view
        // along with whatever mResourceHelper holds at this point.
        DaggerCompetitionComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .competitionModule(new CompetitionModule(this, mResourceHelper))
                .build()
                .inject(this);

        if (getArguments() != null) {
            mTabScreenTitle = getArguments().getString(TAB_SCREEN_TITLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupSwipeRefreshLayout();

        // The bar starts hidden, and the callbacks below tie its visibility to progressiveStart
        // and progressiveStop.
        binding.fragmentCompetitionsSmoothProgressBar.setVisibility(View.GONE);
        binding.fragmentCompetitionsSmoothProgressBar.setSmoothProgressDrawableCallbacks(new SmoothProgressDrawable.Callbacks() {
            @Override
            public void onStop() {
                binding.fragmentCompetitionsSmoothProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                binding.fragmentCompetitionsSmoothProgressBar.setVisibility(View.VISIBLE);
            }
        });

        // Assumes the host is a HomeActivity; any other activity makes this cast throw
        // ClassCastException.
        mCompetitionsAdapter.setCustomTabIntent(((HomeActivity) requireActivity()).customTabsIntent);

        binding.fragmentCompetitionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fragmentCompetitionsRecyclerView.setAdapter(mCompetitionsAdapter);
        binding.fragmentCompetitionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    final int totalItemCount = linearLayoutManager.getItemCount();
                    final int lastVisibleItemPos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (shouldFetchNextPage(totalItemCount, lastVisibleItemPos, dy)) {
                        fetchCompetitionItems(mNextPageNumber);
                    }
                }
            }
        });

        // Loads the first page as soon as the view is ready, the same path a swipe-to-refresh
        // takes.
        onRefresh();
    }

    private void fetchCompetitionItems(final int pageNo) {
        mCompetitionPresenter.fetchCompetitionItems(pageNo);
    }

    /**
     * Fetches only on a downward scroll when a next page is known, nothing is loading, and the
     * last fully visible item is within five of the end. With 20 items, position 15 gives
     * 15+5=20>=20 and fetches, while position 14 gives 19 and does not. When no item is fully
     * visible the position is -1, so a fetch needs at most 4 items.
     */
    private boolean shouldFetchNextPage(final int totalItemCount, final int lastVisibleItemPos, final int dy) {
        return dy > 0 && mNextPageNumber > 0 && !mIsLoading && lastVisibleItemPos + 5 >= totalItemCount;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The binding is set here, and the loader Runnables and listeners read it each time they
        // run.
        binding = FragmentCompetitionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails with a RuntimeException.
        if (context instanceof CompetitionFragment.OnFragmentInteractionListener) {
            mListener = (CompetitionFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Delegates to the host, so it works only between onAttach and onDetach, while mListener
        // is not null.
        return mListener.getCompositeSubscription();
    }

    @Override
    public void addCompetitionItems(List<CompetitionItemType> competitionItems, int nextPageNumber, boolean isRefresh) {
        binding.fragmentCompetitionsEmptyView.getRoot().setVisibility(View.GONE);
        binding.fragmentCompetitionsRecyclerView.setVisibility(View.VISIBLE);

        mCompetitionsAdapter.setCustomTabIntent(((HomeActivity) requireActivity()).customTabsIntent);

        // A nextPageNumber of 0 here turns off further scroll paging until the next refresh.
        mNextPageNumber = nextPageNumber;

        // A refresh clears the adapter first, so page 0 replaces the list instead of being
        // appended to it.
        if (isRefresh) {
            mCompetitionsAdapter.clearCompetitionItems();
        }

        mCompetitionsAdapter.addCompetitionItems(competitionItems);
    }

    @Override
    public void showError(final Throwable t) {
        stopRefreshLoader();
        stopPagingLoader();

        // The empty view shows only when the adapter holds no items, so an error while paging
        // keeps the items already shown on screen.
        final int itemCount = mCompetitionsAdapter != null ? mCompetitionsAdapter.getItemCount() : 0;
        if (itemCount <= 0) {
            binding.fragmentCompetitionsEmptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.fragmentCompetitionsEmptyView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void startRefreshLoader() {
        mIsLoading = true;
        // Shows the spinner after 50 ms, while stopping waits 1000 ms. A start at t=0 followed by
        // a stop at t=100 shows the spinner from 50 ms to 1100 ms.
        mHandlerLoading.postDelayed(mRunStartRefreshLoader, 50);
    }

    @Override
    public void startPagingLoader() {
        mIsLoading = true;
        mHandlerLoading.postDelayed(mRunStartPagingLoader, 50);
    }

    @Override
    public void stopRefreshLoader() {
        mIsLoading = false;
        mHandlerLoading.postDelayed(mRunStopRefreshLoader, 1000);
    }

    @Override
    public void stopPagingLoader() {
        mIsLoading = false;
        mHandlerLoading.postDelayed(mRunStopPagingLoader, 1000);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 blocks scroll paging until addCompetitionItems supplies the next page
        // number.
        mNextPageNumber = 0;
        fetchCompetitionItems(0);
    }

    private void setupSwipeRefreshLayout() {
        binding.fragmentCompetitionsSwipeToRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        binding.fragmentCompetitionsSwipeToRefresh.setOnRefreshListener(this);
    }

    /**
     * Stops the spinner and detaches this fragment as the refresh listener. onDestroyView calls it
     * before super.onDestroyView, so the layout no longer holds a listener for a view that is
     * gone.
     */
    private void removeSwipeRefreshLayouts() {
        binding.fragmentCompetitionsSwipeToRefresh.setRefreshing(false);
        binding.fragmentCompetitionsSwipeToRefresh.setOnRefreshListener(null);
    }

    @Override
    public void onDestroyView() {
        removeSwipeRefreshLayouts();
        super.onDestroyView();
    }

    /**
     * Contract the host activity must meet; onAttach enforces it, and getCompositeSubscription is
     * forwarded to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        CompositeSubscription getCompositeSubscription();
    }
}
