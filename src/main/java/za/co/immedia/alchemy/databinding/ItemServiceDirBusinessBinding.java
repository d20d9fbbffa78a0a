/*
 * Gives typed access to a LinearLayout-rooted list row with three text views and six action icons.
 * Either inflate overload produces the tree and hands it to bind, which finds nine children by id
 * and constructs the binding only when every one is present. The one-argument inflate is a
 * shortcut that builds a detached row with no parent. A missing child ends in a
 * NullPointerException naming the first id that was not found.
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
 * Typed references to the views of the item_service_dir_business layout.
 */
public final class ItemServiceDirBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvServiceDirBusinessTitle;

  @NonNull
  public final TextView tvServiceDirBusinessAddress;

  @NonNull
  public final TextView tvServiceDirBusinessLikes;

  @NonNull
  public final ImageView ivServiceDirBusinessActionLike;

  @NonNull
  public final ImageView ivServiceDirBusinessActionEmail;

  @NonNull
  public final ImageView ivServiceDirBusinessActionCall;

  @NonNull
  public final ImageView ivServiceDirBusinessActionShare;

  @NonNull
  public final ImageView ivServiceDirBusinessActionWebsite;

  @NonNull
  public final ImageView ivServiceDirBusinessActionLocation;

  /**
   * Private, so only bind creates instances, and only after all nine lookups are non-null.
   */
  private ItemServiceDirBusinessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvServiceDirBusinessTitle, @NonNull TextView tvServiceDirBusinessAddress, @NonNull TextView tvServiceDirBusinessLikes, @NonNull ImageView ivServiceDirBusinessActionLike, @NonNull ImageView ivServiceDirBusinessActionEmail, @NonNull ImageView ivServiceDirBusinessActionCall, @NonNull ImageView ivServiceDirBusinessActionShare, @NonNull ImageView ivServiceDirBusinessActionWebsite, @NonNull ImageView ivServiceDirBusinessActionLocation) {
    this.rootView = rootView;
    this.tvServiceDirBusinessTitle = tvServiceDirBusinessTitle;
    this.tvServiceDirBusinessAddress = tvServiceDirBusinessAddress;
    this.tvServiceDirBusinessLikes = tvServiceDirBusinessLikes;
    this.ivServiceDirBusinessActionLike = ivServiceDirBusinessActionLike;
    this.ivServiceDirBusinessActionEmail = ivServiceDirBusinessActionEmail;
    this.ivServiceDirBusinessActionCall = ivServiceDirBusinessActionCall;
    this.ivServiceDirBusinessActionShare = ivServiceDirBusinessActionShare;
    this.ivServiceDirBusinessActionWebsite = ivServiceDirBusinessActionWebsite;
    this.ivServiceDirBusinessActionLocation = ivServiceDirBusinessActionLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attach false, so no addView is attempted. With no parent the inflater
   * has nothing to build layout params from, so the root's own layout_ attributes do not become
   * LayoutParams until the row is added somewhere.
   */
  @NonNull
  public static ItemServiceDirBusinessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDirBusinessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params from parent. The explicit
    // addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_dir_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDirBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: title, address and likes, then the like, email, call, share,
    // website and location icons. Each assigns id first, so when, say, both share and website are
    // missing, the error names share.
    missingId: {
      id = R.id.tv_service_dir_business_title;
      TextView tvServiceDirBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_address;
      TextView tvServiceDirBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_likes;
      TextView tvServiceDirBusinessLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessLikes == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_like;
      ImageView ivServiceDirBusinessActionLike = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionLike == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_email;
      ImageView ivServiceDirBusinessActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionEmail == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_call;
      ImageView ivServiceDirBusinessActionCall = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionCall == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_share;
      ImageView ivServiceDirBusinessActionShare = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionShare == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_website;
      ImageView ivServiceDirBusinessActionWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionWebsite == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_location;
      ImageView ivServiceDirBusinessActionLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionLocation == null) {
        break missingId;
      }

      // Reached only with all nine children found. The cast additionally requires the root to be a
      // LinearLayout.
      return new ItemServiceDirBusinessBinding((LinearLayout) rootView, tvServiceDirBusinessTitle, tvServiceDirBusinessAddress, tvServiceDirBusinessLikes, ivServiceDirBusinessActionLike, ivServiceDirBusinessActionEmail, ivServiceDirBusinessActionCall, ivServiceDirBusinessActionShare, ivServiceDirBusinessActionWebsite, ivServiceDirBusinessActionLocation);
    }
    // Builds the message from the id that stopped the search, e.g. one ending in
    // ":id/iv_service_dir_business_action_call" when only the call icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
