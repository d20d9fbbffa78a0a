/*
 * Gives typed access to a LinearLayout-rooted form with two text-input layouts and their edit
 * texts, a RecyclerView, a button and a text view. inflate creates the tree, optionally attaches
 * it to a parent, and always ends in bind. bind looks up seven child ids one after another and
 * returns a fully populated binding. If any id is absent, no binding is produced and a
 * NullPointerException names that id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import za.co.immedia.alchemy.R;

/**
 * Typed references to the views of the fragment_register layout: name and email fields, the extra
 * profile fields list, continue and the "update later" link.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView updateProfileLaterTextView;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so all seven
   * public fields are always set.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView updateProfileLaterTextView,
      @NonNull TextInputEditText usernameEditText, @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.recyclerView = recyclerView;
    this.updateProfileLaterTextView = updateProfileLaterTextView;
    this.usernameEditText = usernameEditText;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // deferring the attach. When attachToParent is true, the manual addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a binding failure can leave the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names: continue_button first,
    // username_input_layout last. If both the button and the email field are missing, only
    // continue_button is reported, because the first null breaks out at once.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The list is only located here; nothing in this class configures it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.update_profile_later_text_view;
      TextView updateProfileLaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileLaterTextView == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only once all seven children
      // have been found.
      return new FragmentRegisterBinding((LinearLayout) rootView, continueButton, emailEditText,
          emailInputLayout, recyclerView, updateProfileLaterTextView, usernameEditText,
          usernameInputLayout);
    }
    // The id last assigned above is turned into its resource name. A missing username layout, for
    // example, gives a message ending in ":id/username_input_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
