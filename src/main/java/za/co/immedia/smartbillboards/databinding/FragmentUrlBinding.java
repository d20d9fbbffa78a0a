/*
 * Binds the fragment_url layout, whose root FrameLayout also serves as billboardBackground, and
 * nests a BillboardImageBinding for the included billboard view. inflate creates the layout
 * without a parent, so it gets no layout params from one. bind finds the include by its id and
 * hands the inner lookups to BillboardImageBinding.bind, so a missing inner child is reported
 * there under its own id.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

/**
 * Typed references to the views of the fragment_url layout (a FrameLayout root) and its included
 * billboard image.
 */
public final class FragmentUrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout billboardBackground;

  @NonNull
  public final BillboardImageBinding billboard;

  private FragmentUrlBinding(@NonNull FrameLayout rootView, @NonNull BillboardImageBinding billboard) {
    this.rootView = rootView;
    // Root and background are one view object, so setting a background on billboardBackground
    // paints the whole root.
    this.billboardBackground = rootView;
    this.billboard = billboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_url, null, false));
  }

  @NonNull
  public static FragmentUrlBinding bind(@NonNull View rootView) {
    int id = R.id.billboard;
    View billboard = ViewBindings.findChildViewById(rootView, id);
    if (billboard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentUrlBinding((FrameLayout) rootView, BillboardImageBinding.bind(billboard));
  }
}
