/*
 * Binds R.layout.activity_view_bill_pdf to seven typed child views under a ConstraintLayout root.
 * Both inflate paths end in bind, which looks up account_nickname, back_of_bill_button, border,
 * date, pdf_viewer, share_button and toolbar in that order. bind stops at the first one absent and
 * throws an exception carrying its resource name. A binding is constructed only after all seven
 * are found, so its public fields are never null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityViewBillPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNickname;

  @NonNull
  public final Button backOfBillButton;

  /**
   * Declared as plain View, so any view class with this id passes. The other fields force a
   * ClassCastException if the found view is of an unrelated class.
   */
  @NonNull
  public final View border;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView pdfViewer;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Argument order must match bind's call below, and only bind invokes this constructor.
   */
  private ActivityViewBillPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNickname, @NonNull Button backOfBillButton, @NonNull View border,
      @NonNull TextView date, @NonNull RecyclerView pdfViewer, @NonNull ImageButton shareButton,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.accountNickname = accountNickname;
    this.backOfBillButton = backOfBillButton;
    this.border = border;
    this.date = date;
    this.pdfViewer = pdfViewer;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBillPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBillPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's own top view, which is the view bind
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_view_bill_pdf, parent, false);
    // The caller must pass a non-null parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBillPdfBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id set when the required view is missing.
    int id;
    // A null lookup breaks out of this labeled block with id still set to that lookup's id. For
    // example, if date and share_button are both missing, date is reported because it is checked
    // first.
    missingId: {
      id = R.id.account_nickname;
      TextView accountNickname = ViewBindings.findChildViewById(rootView, id);
      if (accountNickname == null) {
        break missingId;
      }

      id = R.id.back_of_bill_button;
      Button backOfBillButton = ViewBindings.findChildViewById(rootView, id);
      if (backOfBillButton == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      RecyclerView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException if the top view is
      // another class, even after all lookups have succeeded.
      return new ActivityViewBillPdfBinding((ConstraintLayout) rootView, accountNickname,
          backOfBillButton, border, date, pdfViewer, shareButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
