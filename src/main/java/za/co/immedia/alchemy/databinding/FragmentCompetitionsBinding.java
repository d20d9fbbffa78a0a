/*
 * Binds the competitions list screen: a swipe-to-refresh container, a SmoothProgressBar, the
 * RecyclerView and an included empty-state layout, all looked up below the root FrameLayout. bind
 * checks them in that order, builds the binding only when all four exist, and otherwise throws
 * naming the first missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Typed references to the views of the fragment_competitions layout; the empty view is an include.
 */
public final class FragmentCompetitionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh;

  @NonNull
  public final SmoothProgressBar fragmentCompetitionsSmoothProgressBar;

  @NonNull
  public final RecyclerView fragmentCompetitionsRecyclerView;

  /**
   * Holds a nested binding for the included empty layout, whose views are reached through its own
   * fields.
   */
  @NonNull
  public final ViewCompetitionsEmptyBinding fragmentCompetitionsEmptyView;

  private FragmentCompetitionsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh, @NonNull SmoothProgressBar fragmentCompetitionsSmoothProgressBar, @NonNull RecyclerView fragmentCompetitionsRecyclerView, @NonNull ViewCompetitionsEmptyBinding fragmentCompetitionsEmptyView) {
    this.rootView = rootView;
    this.fragmentCompetitionsSwipeToRefresh = fragmentCompetitionsSwipeToRefresh;
    this.fragmentCompetitionsSmoothProgressBar = fragmentCompetitionsSmoothProgressBar;
    this.fragmentCompetitionsRecyclerView = fragmentCompetitionsRecyclerView;
    this.fragmentCompetitionsEmptyView = fragmentCompetitionsEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(LayoutInflater inflater) {
    // No parent: the root keeps the layout params inflation gives it and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns this layout's root; attaching is done apart from the
    // inflater so that bind never sees the parent.
    View root = inflater.inflate(R.layout.fragment_competitions, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsBinding bind(@NonNull View rootView) {
    // Names the view being sought; the throw below turns it into a resource name.
    int id;
    missingId: {
      id = R.id.fragment_competitions_swipe_to_refresh;
      // Finds descendants only; a different view class at this id raises ClassCastException on
      // assignment.
      SwipeRefreshLayout fragmentCompetitionsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompetitionsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_competitions_smooth_progress_bar;
      SmoothProgressBar fragmentCompetitionsSmoothProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompetitionsSmoothProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_competitions_recycler_view;
      RecyclerView fragmentCompetitionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompetitionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_competitions_empty_view;
      // Read as a plain View first, because ViewCompetitionsEmptyBinding.bind wraps the include in
      // the next step.
      View fragmentCompetitionsEmptyViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompetitionsEmptyViewRoot == null) {
        break missingId;
      }
      // That bind may throw for a view absent inside the include, after the three views above have
      // already been found.
      ViewCompetitionsEmptyBinding fragmentCompetitionsEmptyView = ViewCompetitionsEmptyBinding.bind(fragmentCompetitionsEmptyViewRoot);

      // The cast needs the layout root to be a FrameLayout.
      return new FragmentCompetitionsBinding((FrameLayout) rootView, fragmentCompetitionsSwipeToRefresh, fragmentCompetitionsSmoothProgressBar, fragmentCompetitionsRecyclerView, fragmentCompetitionsEmptyView);
    }
    // For example, if the recycler view is absent, the first two lookups pass, id holds
    // R.id.fragment_competitions_recycler_view, and the empty view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
