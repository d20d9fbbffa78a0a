/*
 * Holds the image view and loading indicator found under a given root, with that root typed as a
 * FrameLayout. bind looks up each required child in turn inside a labelled block. On the first one
 * that is missing, it breaks out with id still holding that child's id, so the exception names the
 * absent resource.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

/**
 * Typed references to the views of the billboard_image layout (a FrameLayout root).
 */
public final class BillboardImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView billboardImageView;

  @NonNull
  public final ProgressBar billboardLoadingIndicator;

  private BillboardImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView billboardImageView,
      @NonNull ProgressBar billboardLoadingIndicator) {
    this.rootView = rootView;
    this.billboardImageView = billboardImageView;
    this.billboardLoadingIndicator = billboardLoadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillboardImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billboard_image_view;
      ImageView billboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (billboardImageView == null) {
        break missingId;
      }

      id = R.id.billboard_loading_indicator;
      ProgressBar billboardLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (billboardLoadingIndicator == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout. Any other root type fails here with
      // a ClassCastException, even after both children were found.
      return new BillboardImageBinding((FrameLayout) rootView, billboardImageView,
          billboardLoadingIndicator);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
