/*
 * Gives typed access to a LinearLayout-rooted row holding one icon ImageView and one title
 * TextView. Either inflate overload creates the tree and passes it to bind, which locates both
 * children by id. bind builds the binding only when both are present and otherwise throws, naming
 * the missing id.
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
 * Typed references to the views of the item_service_dir_category layout.
 */
public final class ItemServiceDirCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivServiceDirCategoryIcon;

  @NonNull
  public final TextView tvServiceDirCategoryTitle;

  /**
   * Private; bind is its only caller, and bind passes only non-null children.
   */
  private ItemServiceDirCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivServiceDirCategoryIcon, @NonNull TextView tvServiceDirCategoryTitle) {
    this.rootView = rootView;
    this.ivServiceDirCategoryIcon = ivServiceDirCategoryIcon;
    this.tvServiceDirCategoryTitle = tvServiceDirCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDirCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDirCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but attach false. A true attachToParent then adds the root manually and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_dir_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDirCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title. If both are missing, the error names the icon's id
    // only.
    missingId: {
      id = R.id.iv_service_dir_category_icon;
      ImageView ivServiceDirCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_category_title;
      TextView tvServiceDirCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirCategoryTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemServiceDirCategoryBinding((LinearLayout) rootView, ivServiceDirCategoryIcon, tvServiceDirCategoryTitle);
    }
    // The id that failed is turned into its package:type/entry name and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
