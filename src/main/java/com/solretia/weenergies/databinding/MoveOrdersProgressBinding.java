/*
 * Holds typed references to the move_orders_progress layout: a ConstraintLayout root and six
 * numbered pairs, each a plain View with a matching TextView. bind takes the root as
 * progressBarParent first. It then finds the twelve children by id and builds the binding only if
 * every one exists. Otherwise it throws a NullPointerException naming the first id it failed to
 * find. inflate builds the view tree and passes its root to bind.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class MoveOrdersProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout progressBarParent;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup. The same holds for
   * the other five numbered markers.
   */
  @NonNull
  public final View progressFive;

  /**
   * Each numbered View has a matching TextView field with the Text suffix.
   */
  @NonNull
  public final TextView progressFiveText;

  @NonNull
  public final View progressFour;

  @NonNull
  public final TextView progressFourText;

  @NonNull
  public final View progressOne;

  @NonNull
  public final TextView progressOneText;

  @NonNull
  public final View progressSix;

  @NonNull
  public final TextView progressSixText;

  @NonNull
  public final View progressThree;

  @NonNull
  public final TextView progressThreeText;

  @NonNull
  public final View progressTwo;

  @NonNull
  public final TextView progressTwoText;

  /**
   * Fourteen references: the root, progressBarParent, which is the same root, and the twelve
   * children, grouped by number name.
   */
  private MoveOrdersProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressBarParent, @NonNull View progressFive,
      @NonNull TextView progressFiveText, @NonNull View progressFour,
      @NonNull TextView progressFourText, @NonNull View progressOne,
      @NonNull TextView progressOneText, @NonNull View progressSix,
      @NonNull TextView progressSixText, @NonNull View progressThree,
      @NonNull TextView progressThreeText, @NonNull View progressTwo,
      @NonNull TextView progressTwoText) {
    this.rootView = rootView;
    this.progressBarParent = progressBarParent;
    this.progressFive = progressFive;
    this.progressFiveText = progressFiveText;
    this.progressFour = progressFour;
    this.progressFourText = progressFourText;
    this.progressOne = progressOne;
    this.progressOneText = progressOneText;
    this.progressSix = progressSix;
    this.progressSixText = progressSixText;
    this.progressThree = progressThree;
    this.progressThreeText = progressThreeText;
    this.progressTwo = progressTwo;
    this.progressTwoText = progressTwoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveOrdersProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveOrdersProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the ConstraintLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.move_orders_progress, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveOrdersProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout progressBarParent = (ConstraintLayout) rootView;

    // The root has already been cast to ConstraintLayout above, so a root of another type throws
    // ClassCastException before any child lookup.
    int id;
    // Lookups follow alphabetical order of the names, not step order: five, four, one, six, three,
    // two, each followed by its text view. For example, if only progress_one_text is missing, five
    // and four and their texts are found, then progress_one, and the block breaks with id set to
    // R.id.progress_one_text. The six later lookups never run.
    missingId: {
      id = R.id.progress_five;
      View progressFive = ViewBindings.findChildViewById(rootView, id);
      if (progressFive == null) {
        break missingId;
      }

      id = R.id.progress_five_text;
      TextView progressFiveText = ViewBindings.findChildViewById(rootView, id);
      if (progressFiveText == null) {
        break missingId;
      }

      id = R.id.progress_four;
      View progressFour = ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      id = R.id.progress_four_text;
      TextView progressFourText = ViewBindings.findChildViewById(rootView, id);
      if (progressFourText == null) {
        break missingId;
      }

      id = R.id.progress_one;
      View progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progress_one_text;
      TextView progressOneText = ViewBindings.findChildViewById(rootView, id);
      if (progressOneText == null) {
        break missingId;
      }

      id = R.id.progress_six;
      View progressSix = ViewBindings.findChildViewById(rootView, id);
      if (progressSix == null) {
        break missingId;
      }

      id = R.id.progress_six_text;
      TextView progressSixText = ViewBindings.findChildViewById(rootView, id);
      if (progressSixText == null) {
        break missingId;
      }

      id = R.id.progress_three;
      View progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progress_three_text;
      TextView progressThreeText = ViewBindings.findChildViewById(rootView, id);
      if (progressThreeText == null) {
        break missingId;
      }

      id = R.id.progress_two;
      View progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.progress_two_text;
      TextView progressTwoText = ViewBindings.findChildViewById(rootView, id);
      if (progressTwoText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field in the new instance
      // is set.
      return new MoveOrdersProgressBinding((ConstraintLayout) rootView, progressBarParent,
          progressFive, progressFiveText, progressFour, progressFourText, progressOne,
          progressOneText, progressSix, progressSixText, progressThree, progressThreeText,
          progressTwo, progressTwoText);
    }
    // Converts the id from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
