/*
 * Gives typed access to a LinearLayout-rooted row with two chevron ImageViews and one TextView.
 * inflate creates the tree and optionally attaches it; bind then resolves the three children by
 * id. A binding exists only if all three were found; otherwise bind throws with the first missing
 * id.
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
 * Typed references to the views of the layout_onboarding_skip row, included as skip_layout by
 * activity_login and activity_onboarding.
 */
public final class LayoutOnboardingSkipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronLeft;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView skipTextView;

  /**
   * Only bind constructs this, after every lookup has returned non-null.
   */
  private LayoutOnboardingSkipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronLeft, @NonNull ImageView chevronRight,
      @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.chevronLeft = chevronLeft;
    this.chevronRight = chevronRight;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingSkipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but not attaching gives layout params from parent; the addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_onboarding_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingSkipBinding bind(@NonNull View rootView) {
    int id;
    // The order is left chevron, right chevron, then the text. If the right chevron and the text
    // are both missing, only chevron_right is reported.
    missingId: {
      id = R.id.chevron_left;
      ImageView chevronLeft = ViewBindings.findChildViewById(rootView, id);
      if (chevronLeft == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.skip_text_view;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutOnboardingSkipBinding((LinearLayout) rootView, chevronLeft, chevronRight,
          skipTextView);
    }
    // The failing id becomes a package:type/entry name, e.g. one ending in ":id/skip_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
