/*
 * Binds the playlist screen: a create-playlist button, a spinner, the feed list, an empty-state
 * container and its placeholder view, all required under the root LinearLayout. Only the
 * three-argument inflate is offered, so callers always give a parent or null and the attach flag.
 * bind checks the views in that order and throws on the first one absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.EmptyRecyclerView;
import za.co.immedia.alchemy.ui.components.PlaceholderView;

/**
 * Typed references to the views of the fragment_my_playlist layout.
 */
public final class FragmentMyPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createNewPlaylist;

  @NonNull
  public final Spinner spinner;

  /**
   * An EmptyRecyclerView; the view at feed_recycler_view must be of this class or the lookup's
   * cast fails.
   */
  @NonNull
  public final EmptyRecyclerView feedRecyclerView;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * Found by its own id anywhere below the root, not only inside emptyContainer.
   */
  @NonNull
  public final PlaceholderView emptyView;

  private FragmentMyPlaylistBinding(@NonNull LinearLayout rootView, @NonNull Button createNewPlaylist, @NonNull Spinner spinner, @NonNull EmptyRecyclerView feedRecyclerView, @NonNull FrameLayout emptyContainer, @NonNull PlaceholderView emptyView) {
    this.rootView = rootView;
    this.createNewPlaylist = createNewPlaylist;
    this.spinner = spinner;
    this.feedRecyclerView = feedRecyclerView;
    this.emptyContainer = emptyContainer;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_my_playlist, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlaylistBinding bind(@NonNull View rootView) {
    // Set before each lookup; the failure path turns the last value into a resource name.
    int id;
    missingId: {
      id = R.id.create_new_playlist;
      Button createNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createNewPlaylist == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.feed_recycler_view;
      EmptyRecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The last lookup: reaching the constructor below means all five views exist.
      PlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMyPlaylistBinding((LinearLayout) rootView, createNewPlaylist, spinner, feedRecyclerView, emptyContainer, emptyView);
    }
    // For example, with the spinner absent, the button is found, id is R.id.spinner, and the three
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
