/*
 * Wraps an inflated library screen layout so callers get its dropdown spinner, fragment container
 * and playlist card as typed fields instead of repeated id lookups. Callers either inflate through
 * inflate or pass an already inflated view to bind; both paths end in bind, which checks that each
 * required child exists before building the object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dropdown;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MaterialCardView playlistCard;

  private FragmentLibraryBinding(@NonNull LinearLayout rootView, @NonNull Spinner dropdown,
      @NonNull FrameLayout fragmentContainer, @NonNull MaterialCardView playlistCard) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.fragmentContainer = fragmentContainer;
    this.playlistCard = playlistCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here, because inflating with attach set would return the parent
    // instead of the layout root; the root is added by hand afterwards so bind still receives the
    // layout itself.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup stores its id before searching, so breaking out of this block on the first
    // missing view leaves id naming exactly that view for the error message.
    missingId: {
      id = R.id.dropdown;
      Spinner dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.playlist_card;
      MaterialCardView playlistCard = ViewBindings.findChildViewById(rootView, id);
      if (playlistCard == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with a ClassCastException.
      return new FragmentLibraryBinding((LinearLayout) rootView, dropdown, fragmentContainer,
          playlistCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
