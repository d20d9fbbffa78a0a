/*
 * Binds the onboarding layout, whose root FrameLayout is also the background container, so the
 * first field needs no lookup. bind then checks the pager, its circle indicator, the sign-up
 * button and the included skip layout in that order and throws on the first one absent; inflate
 * creates the tree and may attach it to a parent first.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import za.co.immedia.alchemy.R;

/**
 * Typed references to the views of the activity_onboarding layout. The root view is the
 * background container whose colour follows the pages.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final FrameLayout activityOnboardingBackgroundContainer;

  @NonNull
  public final ViewPager activityOnboardingViewPager;

  @NonNull
  public final CircleIndicator activityOnboardingViewPagerIndicator;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final LayoutOnboardingSkipBinding skipLayout;

  /**
   * Called only from bind, once all lookups have succeeded.
   */
  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityOnboardingBackgroundContainer,
      @NonNull ViewPager activityOnboardingViewPager,
      @NonNull CircleIndicator activityOnboardingViewPagerIndicator, @NonNull Button signUpButton,
      @NonNull LayoutOnboardingSkipBinding skipLayout) {
    this.rootView = rootView;
    this.activityOnboardingBackgroundContainer = activityOnboardingBackgroundContainer;
    this.activityOnboardingViewPager = activityOnboardingViewPager;
    this.activityOnboardingViewPagerIndicator = activityOnboardingViewPagerIndicator;
    this.signUpButton = signUpButton;
    this.skipLayout = skipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated detached so that bind receives the layout's FrameLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // If the root is not a FrameLayout, the cast inside this block throws ClassCastException
    // before any id is looked up.
    missingId: {
      // The root itself carries this id, so it is not looked up among the children.
      FrameLayout activityOnboardingBackgroundContainer = (FrameLayout) rootView;

      id = R.id.activity_onboarding_view_pager;
      ViewPager activityOnboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingViewPager == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_view_pager_indicator;
      // A view of another class at this id fails the implicit cast to CircleIndicator here.
      CircleIndicator activityOnboardingViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      View skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }
      // The nested bind checks the skip layout's own children and throws its own missing-view
      // error if one is absent.
      LayoutOnboardingSkipBinding binding_skipLayout = LayoutOnboardingSkipBinding.bind(skipLayout);

      // rootView goes in twice, once as the root and once as the background container.
      return new ActivityOnboardingBinding((FrameLayout) rootView,
          activityOnboardingBackgroundContainer, activityOnboardingViewPager,
          activityOnboardingViewPagerIndicator, signUpButton, binding_skipLayout);
    }
    // id is always assigned before any break in this block, so it holds whichever of the pager,
    // indicator, button or skip-layout ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
