/*
 * Binds the fragment_edit_profile_contact_method layout under a LinearLayout root. inflate expands
 * the layout and passes its root to bind, which resolves six required views in order, from the
 * delete TextView and the edit SquareCardView through the error line, the inline error text, the
 * toolbar and the save button. A missing id ends the search with a NullPointerException naming it,
 * so the private constructor is only called once all six views are found. bind can also take a
 * view already inflated from this layout.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentEditProfileContactMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editProfileDeleteContactCard;

  @NonNull
  public final SquareCardView editProfileEditContactCard;

  @NonNull
  public final View errorLine;

  @NonNull
  public final TextView invalidContactInfoInlineError;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  private FragmentEditProfileContactMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editProfileDeleteContactCard,
      @NonNull SquareCardView editProfileEditContactCard, @NonNull View errorLine,
      @NonNull TextView invalidContactInfoInlineError, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarSave) {
    this.rootView = rootView;
    this.editProfileDeleteContactCard = editProfileDeleteContactCard;
    this.editProfileEditContactCard = editProfileEditContactCard;
    this.errorLine = errorLine;
    this.invalidContactInfoInlineError = invalidContactInfoInlineError;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileContactMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileContactMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, because attaching would make it return parent instead of the
    // layout root that bind searches and casts.
    View root = inflater.inflate(R.layout.fragment_edit_profile_contact_method, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; nothing checks it first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileContactMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_profile_delete_contact_card;
      // The view with this id must be a TextView; the assignment casts it, and a view of another
      // class throws ClassCastException instead of reaching the missing-view message.
      TextView editProfileDeleteContactCard = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDeleteContactCard == null) {
        break missingId;
      }

      id = R.id.edit_profile_edit_contact_card;
      SquareCardView editProfileEditContactCard = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEditContactCard == null) {
        break missingId;
      }

      id = R.id.error_line;
      // Typed as plain View, so any view class carrying error_line passes this lookup.
      View errorLine = ViewBindings.findChildViewById(rootView, id);
      if (errorLine == null) {
        break missingId;
      }

      id = R.id.invalid_contact_info_inline_error;
      TextView invalidContactInfoInlineError = ViewBindings.findChildViewById(rootView, id);
      if (invalidContactInfoInlineError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      Button toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; this line is reached only once all six views are found.
      return new FragmentEditProfileContactMethodBinding((LinearLayout) rootView,
          editProfileDeleteContactCard, editProfileEditContactCard, errorLine,
          invalidContactInfoInlineError, toolbar, toolbarSave);
    }
    // Example: if only invalid_contact_info_inline_error is missing, the first three lookups
    // succeed, id stops at R.id.invalid_contact_info_inline_error, and the toolbar and save button
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
