/*
 * Binds the fragment_edit_profile_add_contact_method layout, whose root is a LinearLayout. inflate
 * expands the layout, and bind finds six required descendants in a fixed order: the input card, an
 * error line, the inline error and notice texts, the toolbar and its save button. The first id
 * that cannot be found stops the search and is reported in a NullPointerException, so the private
 * constructor only ever receives non-null views.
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
import com.solretia.weenergies.view.WecInputLayout;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentEditProfileAddContactMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WecInputLayout addContactMethodCard;

  @NonNull
  public final View errorLine;

  @NonNull
  public final TextView invalidContactInfoInlineError;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  private FragmentEditProfileAddContactMethodBinding(@NonNull LinearLayout rootView,
      @NonNull WecInputLayout addContactMethodCard, @NonNull View errorLine,
      @NonNull TextView invalidContactInfoInlineError, @NonNull TextView noticeText,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarSave) {
    this.rootView = rootView;
    this.addContactMethodCard = addContactMethodCard;
    this.errorLine = errorLine;
    this.invalidContactInfoInlineError = invalidContactInfoInlineError;
    this.noticeText = noticeText;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileAddContactMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileAddContactMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs; at
    // this point parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_profile_add_contact_method, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileAddContactMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_contact_method_card;
      WecInputLayout addContactMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (addContactMethodCard == null) {
        break missingId;
      }

      id = R.id.error_line;
      // errorLine is typed as plain View, so any view class with this id is accepted.
      View errorLine = ViewBindings.findChildViewById(rootView, id);
      if (errorLine == null) {
        break missingId;
      }

      id = R.id.invalid_contact_info_inline_error;
      // Assigning to TextView casts the found view, so a view of another class here throws
      // ClassCastException rather than taking the missing-view path.
      TextView invalidContactInfoInlineError = ViewBindings.findChildViewById(rootView, id);
      if (invalidContactInfoInlineError == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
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

      // The root must be a LinearLayout for this cast to succeed; the cast runs only after all six
      // lookups have passed.
      return new FragmentEditProfileAddContactMethodBinding((LinearLayout) rootView,
          addContactMethodCard, errorLine, invalidContactInfoInlineError, noticeText, toolbar,
          toolbarSave);
    }
    // Example: with every view present except toolbar_save, id is R.id.toolbar_save when the block
    // is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
