/*
 * Gives typed access to a LinearLayout-rooted row holding two TextViews and one ImageView. inflate
 * creates and optionally attaches the tree, then calls bind, which finds the three children by id.
 * bind either returns a complete binding or throws, naming the first missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Typed references to the views of the playlist_list_item layout.
 */
public final class PlaylistListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playlistName;

  @NonNull
  public final TextView playlistCount;

  @NonNull
  public final ImageView optionsButton;

  /**
   * Only bind creates instances, and only with all three lookups non-null.
   */
  private PlaylistListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView playlistName, @NonNull TextView playlistCount, @NonNull ImageView optionsButton) {
    this.rootView = rootView;
    this.playlistName = playlistName;
    this.playlistCount = playlistCount;
    this.optionsButton = optionsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // There is no parent-less overload here, so callers always pass parent and attachToParent. A
    // true value needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.playlist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is name, count, then the options icon. If the count and the icon are both missing,
    // the error names playlist_count.
    missingId: {
      id = R.id.playlist_name;
      TextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.playlist_count;
      TextView playlistCount = ViewBindings.findChildViewById(rootView, id);
      if (playlistCount == null) {
        break missingId;
      }

      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PlaylistListItemBinding((LinearLayout) rootView, playlistName, playlistCount, optionsButton);
    }
    // The id that stopped the search is turned into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
