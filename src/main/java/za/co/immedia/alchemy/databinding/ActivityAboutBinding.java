/*
 * Wraps an inflated about screen: inflate builds the view tree, bind looks up nine required
 * descendant views by id in a fixed order, and the private constructor stores them in final
 * fields. A binding exists only when every lookup succeeded, so each field can be used without a
 * null check. The root must be a LinearLayout, the toolbar an androidx Toolbar, and the rest the
 * ImageView or TextView types declared below.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Typed references to the views of the activity_about layout.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ImageView immediaFacebookImageView;

  @NonNull
  public final ImageView immediaInstagramImageView;

  @NonNull
  public final ImageView immediaTwitterImageView;

  @NonNull
  public final TextView immediaWebsiteTextView;

  @NonNull
  public final ImageView tenantFacebookImageView;

  @NonNull
  public final ImageView tenantInstagramImageView;

  @NonNull
  public final ImageView tenantTwitterImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every view has been found, so no argument is ever null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull ImageView immediaFacebookImageView,
      @NonNull ImageView immediaInstagramImageView, @NonNull ImageView immediaTwitterImageView,
      @NonNull TextView immediaWebsiteTextView, @NonNull ImageView tenantFacebookImageView,
      @NonNull ImageView tenantInstagramImageView, @NonNull ImageView tenantTwitterImageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.immediaFacebookImageView = immediaFacebookImageView;
    this.immediaInstagramImageView = immediaInstagramImageView;
    this.immediaTwitterImageView = immediaTwitterImageView;
    this.immediaWebsiteTextView = immediaWebsiteTextView;
    this.tenantFacebookImageView = tenantFacebookImageView;
    this.tenantInstagramImageView = tenantInstagramImageView;
    this.tenantTwitterImageView = tenantTwitterImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, because with attaching on it would return the parent and
    // bind would get the wrong root; a given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so after a break it names the first view that was not found.
    int id;
    // A break leaves this labelled block, skips the constructor and goes on to the exception;
    // lookups after the first missing view are not tried.
    missingId: {
      id = R.id.app_version_text_view;
      // findChildViewById searches the root's descendants, not the root itself; a view of another
      // class than TextView at this id throws ClassCastException here rather than the missing-view
      // error.
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.immedia_facebook_image_view;
      ImageView immediaFacebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (immediaFacebookImageView == null) {
        break missingId;
      }

      id = R.id.immedia_instagram_image_view;
      ImageView immediaInstagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (immediaInstagramImageView == null) {
        break missingId;
      }

      id = R.id.immedia_twitter_image_view;
      ImageView immediaTwitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (immediaTwitterImageView == null) {
        break missingId;
      }

      id = R.id.immedia_website_text_view;
      TextView immediaWebsiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (immediaWebsiteTextView == null) {
        break missingId;
      }

      id = R.id.tenant_facebook_image_view;
      ImageView tenantFacebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (tenantFacebookImageView == null) {
        break missingId;
      }

      id = R.id.tenant_instagram_image_view;
      ImageView tenantInstagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (tenantInstagramImageView == null) {
        break missingId;
      }

      id = R.id.tenant_twitter_image_view;
      ImageView tenantTwitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (tenantTwitterImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast fails if the layout root is not
      // a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, appVersionTextView,
          immediaFacebookImageView, immediaInstagramImageView, immediaTwitterImageView,
          immediaWebsiteTextView, tenantFacebookImageView, tenantInstagramImageView,
          tenantTwitterImageView, toolbar);
    }
    // For example, with the toolbar absent, id still holds R.id.toolbar and the message ends with
    // its full resource name, of the form <package>:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
