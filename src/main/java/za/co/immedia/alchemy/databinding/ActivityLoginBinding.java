/*
 * Binds the login layout: bind finds seven required views under the root in a fixed order, one of
 * them an included skip layout wrapped in its own binding, and only then builds the object.
 * inflate either leaves the new root detached or adds it to the given parent before binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Typed references to the views of the activity_login layout, shared by the sign-in and the OTP
 * screens.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseSettingsContainer;

  @NonNull
  public final ConstraintLayout clCosmosHeader;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView loginTitle;

  /**
   * A nested binding, not a View; its own fields reach into the included skip layout.
   */
  @NonNull
  public final LayoutOnboardingSkipBinding skipLayout;

  @NonNull
  public final TextView tvCosmosTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseSettingsContainer, @NonNull ConstraintLayout clCosmosHeader,
      @NonNull LinearLayout headerLayout, @NonNull TextView loginTitle,
      @NonNull LayoutOnboardingSkipBinding skipLayout, @NonNull TextView tvCosmosTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseSettingsContainer = baseSettingsContainer;
    this.clCosmosHeader = clCosmosHeader;
    this.headerLayout = headerLayout;
    this.loginTitle = loginTitle;
    this.skipLayout = skipLayout;
    this.tvCosmosTitle = tvCosmosTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and attaching afterwards keeps the return value as the layout's own root;
    // inflating with attaching on would hand back the parent instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.base_settings_container;
      FrameLayout baseSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseSettingsContainer == null) {
        break missingId;
      }

      id = R.id.cl_cosmos_header;
      ConstraintLayout clCosmosHeader = ViewBindings.findChildViewById(rootView, id);
      if (clCosmosHeader == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      // Looked up as a plain View because the include's root is wrapped by the nested binding
      // rather than stored directly.
      View skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }
      // LayoutOnboardingSkipBinding.bind runs its own checks on the included layout and may throw
      // before the remaining views here are looked up.
      LayoutOnboardingSkipBinding binding_skipLayout = LayoutOnboardingSkipBinding.bind(skipLayout);

      id = R.id.tv_cosmos_title;
      TextView tvCosmosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmosTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups passed; the root must be a LinearLayout or this cast throws.
      return new ActivityLoginBinding((LinearLayout) rootView, baseSettingsContainer,
          clCosmosHeader, headerLayout, loginTitle, binding_skipLayout, tvCosmosTitle, tvTitle);
    }
    // If only tv_title is absent, every earlier lookup succeeds and id was last set to
    // R.id.tv_title, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
