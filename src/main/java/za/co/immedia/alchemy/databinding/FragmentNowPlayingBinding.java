/*
 * Gives typed access to the views of a layout whose root is a LinearLayout and which holds two
 * text views and one image view. inflate builds the view tree, optionally adds it to a parent, and
 * then passes the root to bind. bind finds each child by id and builds the binding only when all
 * three are found; otherwise it throws, naming the first missing id.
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
 * Typed references to the views of the fragment_now_playing layout.
 */
public final class FragmentNowPlayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final TextView headerDescriptionTextView;

  @NonNull
  public final ImageView ivPlayBackImage;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only lookups that
   * succeeded.
   */
  private FragmentNowPlayingBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitleTextView, @NonNull TextView headerDescriptionTextView, @NonNull ImageView ivPlayBackImage) {
    this.rootView = rootView;
    this.headerTitleTextView = headerTitleTextView;
    this.headerDescriptionTextView = headerDescriptionTextView;
    this.ivPlayBackImage = ivPlayBackImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params derived from parent
    // without adding it yet. The addView below then attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_now_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowPlayingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before checking the result. A null result breaks out of this
    // block and skips the return, so the throw below reports the id that was being looked up when
    // the search stopped.
    missingId: {
      id = R.id.header_title_text_view;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.header_description_text_view;
      TextView headerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.iv_play_back_image;
      ImageView ivPlayBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBackImage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentNowPlayingBinding((LinearLayout) rootView, headerTitleTextView, headerDescriptionTextView, ivPlayBackImage);
    }
    // getResourceName returns the package:type/entry form. For example, when only the description
    // view is absent, the message ends in ":id/header_description_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
