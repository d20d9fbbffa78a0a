/*
 * Binds the forward preview: a close icon, the group's image and name, and the forwarded message
 * text, each required below the root LinearLayout. bind looks them up in that order and either
 * returns a complete binding or throws naming the first id not found.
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
 * Typed references to the views of the fragment_forward_preview layout.
 */
public final class FragmentForwardPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forwardClose;

  @NonNull
  public final ImageView forwardGroupImageView;

  @NonNull
  public final TextView forwardGroupName;

  @NonNull
  public final TextView forwardedMessage;

  /**
   * Only bind calls this, after all four views are found.
   */
  private FragmentForwardPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView forwardClose, @NonNull ImageView forwardGroupImageView, @NonNull TextView forwardGroupName, @NonNull TextView forwardedMessage) {
    this.rootView = rootView;
    this.forwardClose = forwardClose;
    this.forwardGroupImageView = forwardGroupImageView;
    this.forwardGroupName = forwardGroupName;
    this.forwardedMessage = forwardedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardPreviewBinding inflate(LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never left to attach the root, because with attaching on it returns the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.fragment_forward_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardPreviewBinding bind(@NonNull View rootView) {
    // After a break, id is the lookup that came back null.
    int id;
    missingId: {
      id = R.id.forward_close;
      // Only the root's descendants are searched; if the root is not a ViewGroup every lookup is
      // null, so the first id is reported.
      ImageView forwardClose = ViewBindings.findChildViewById(rootView, id);
      if (forwardClose == null) {
        break missingId;
      }

      id = R.id.forward_group_image_view;
      ImageView forwardGroupImageView = ViewBindings.findChildViewById(rootView, id);
      if (forwardGroupImageView == null) {
        break missingId;
      }

      id = R.id.forward_group_name;
      TextView forwardGroupName = ViewBindings.findChildViewById(rootView, id);
      if (forwardGroupName == null) {
        break missingId;
      }

      id = R.id.forwarded_message;
      TextView forwardedMessage = ViewBindings.findChildViewById(rootView, id);
      if (forwardedMessage == null) {
        break missingId;
      }

      // The cast fails if the layout root is some other view type.
      return new FragmentForwardPreviewBinding((LinearLayout) rootView, forwardClose, forwardGroupImageView, forwardGroupName, forwardedMessage);
    }
    // For instance, a layout without forwarded_message passes the first three lookups, and the
    // message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
