/*
 * Gives typed access to the views of the fragment_autopay_card layout, so callers never look them
 * up by id themselves. The two inflate methods build the view tree and pass its root to bind, and
 * bind can also be called directly on a root that was already inflated. bind fetches twelve child
 * views in a fixed order and hands them to the private constructor. Any instance it returns
 * therefore holds every view non-null, and if a lookup fails it throws instead of returning.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * Every field is final and set once from bind's lookups, so the views a binding refers to never
 * change during its lifetime.
 */
public final class FragmentAutopayCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button autopayCardButton;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView bankAccountLabel;

  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references, not
   * from a fixed constraint.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView cardIcon;

  /**
   * A ConstraintLayout Group, so setting its visibility changes all the views it references at
   * once.
   */
  @NonNull
  public final Group enrolledGroup;

  @NonNull
  public final ImageView enrollmentLabel;

  @NonNull
  public final TextView largeHeader;

  @NonNull
  public final TextView nextDueDate;

  @NonNull
  public final TextView nextDueDateHeader;

  @NonNull
  public final View nextDueDateSeparator;

  /**
   * Private, so bind is the only way to create a binding, and the instance exists only after every
   * lookup has succeeded.
   */
  private FragmentAutopayCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button autopayCardButton, @NonNull TextView bankAccount,
      @NonNull TextView bankAccountLabel, @NonNull Barrier barrier, @NonNull TextView body,
      @NonNull ImageView cardIcon, @NonNull Group enrolledGroup,
      @NonNull ImageView enrollmentLabel, @NonNull TextView largeHeader,
      @NonNull TextView nextDueDate, @NonNull TextView nextDueDateHeader,
      @NonNull View nextDueDateSeparator) {
    this.rootView = rootView;
    this.autopayCardButton = autopayCardButton;
    this.bankAccount = bankAccount;
    this.bankAccountLabel = bankAccountLabel;
    this.barrier = barrier;
    this.body = body;
    this.cardIcon = cardIcon;
    this.enrolledGroup = enrolledGroup;
    this.enrollmentLabel = enrollmentLabel;
    this.largeHeader = largeHeader;
    this.nextDueDate = nextDueDate;
    this.nextDueDateHeader = nextDueDateHeader;
    this.nextDueDateSeparator = nextDueDateSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutopayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes have no parent to
    // resolve against and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutopayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater builds layout params for the root from parent
    // without attaching it. With true the inflater would return parent rather than the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_autopay_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutopayCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.autopay_card_button;
      // The generic result type is taken from the variable it is assigned to, so a view of another
      // class at this id throws ClassCastException here instead of yielding null.
      Button autopayCardButton = ViewBindings.findChildViewById(rootView, id);
      if (autopayCardButton == null) {
        break missingId;
      }

      id = R.id.bank_account;
      TextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_label;
      TextView bankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLabel == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.enrolled_group;
      Group enrolledGroup = ViewBindings.findChildViewById(rootView, id);
      if (enrolledGroup == null) {
        break missingId;
      }

      id = R.id.enrollment_label;
      ImageView enrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentLabel == null) {
        break missingId;
      }

      id = R.id.large_header;
      TextView largeHeader = ViewBindings.findChildViewById(rootView, id);
      if (largeHeader == null) {
        break missingId;
      }

      id = R.id.next_due_date;
      TextView nextDueDate = ViewBindings.findChildViewById(rootView, id);
      if (nextDueDate == null) {
        break missingId;
      }

      id = R.id.next_due_date_header;
      TextView nextDueDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (nextDueDateHeader == null) {
        break missingId;
      }

      id = R.id.next_due_date_separator;
      View nextDueDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nextDueDateSeparator == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast requires the layout's
      // top-level view to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentAutopayCardBinding((ConstraintLayout) rootView, autopayCardButton,
          bankAccount, bankAccountLabel, barrier, body, cardIcon, enrolledGroup, enrollmentLabel,
          largeHeader, nextDueDate, nextDueDateHeader, nextDueDateSeparator);
    }
    // getResourceName gives "package:type/entry", e.g. "com.solretia.weenergies:id/bank_account" when
    // bank_account is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
