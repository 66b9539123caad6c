/*
 * Gives typed access to the cancel_payment_bottom_sheet_dialog layout: its LinearLayout root and
 * the two buttons found under it. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each button by id and builds the binding only when both are found; otherwise
 * it throws with the name of the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * Holds the two choices of the cancel payment bottom sheet.
 */
public final class CancelPaymentBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button proceedToCancelPaymentButton;

  private CancelPaymentBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button dismissButton, @NonNull Button proceedToCancelPaymentButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.proceedToCancelPaymentButton = proceedToCancelPaymentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPaymentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPaymentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView below, if asked, so
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.cancel_payment_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPaymentBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block replaces one throw per view. Each lookup stores its id in id before
    // searching, so a break leaves id holding the id of the view that was not found.
    missingId: {
      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // Looked up after dismiss_button, so when both buttons are missing the error names
      // dismiss_button.
      id = R.id.proceed_to_cancel_payment_button;
      Button proceedToCancelPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedToCancelPaymentButton == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout fails with
      // ClassCastException even when both buttons exist.
      return new CancelPaymentBottomSheetDialogBinding((LinearLayout) rootView, dismissButton,
          proceedToCancelPaymentButton);
    }
    // Only reached by a break. The numeric id is turned into its full resource name for the
    // message. For example, a layout without the proceed button gives a message ending in
    // id/proceed_to_cancel_payment_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
