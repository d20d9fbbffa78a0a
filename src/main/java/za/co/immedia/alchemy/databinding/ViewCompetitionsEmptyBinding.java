/*
 * Wraps a layout whose root is itself a TextView, so bind performs no child lookups and there is
 * no inflate method here.
 */
package za.co.immedia.alchemy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed reference to the view_competitions_empty layout, a single TextView.
 */
public final class ViewCompetitionsEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCompetitionsEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetitionsEmptyBinding bind(@NonNull View rootView) {
    // Fails with "rootView" for a null argument, since the annotation does not stop Java callers
    // passing null. A non-TextView root throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewCompetitionsEmptyBinding((TextView) rootView);
  }
}
