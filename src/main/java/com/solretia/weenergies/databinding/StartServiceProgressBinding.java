/*
 * Binds a ConstraintLayout progress strip made of six marker views, each paired with a text view,
 * together with the layout itself. inflate creates the layout, attaches it only on request and
 * passes the new root to bind. bind casts the root and then resolves twelve child views by id in a
 * fixed order: five, four, one, six, three, two, each marker before its text. The first absent
 * view stops the search and is reported by resource name in a NullPointerException. getRoot and
 * progressBarParent both return the root layout.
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

/**
 * Holds references to the views in the start service progress layout.
 */
public final class StartServiceProgressBinding implements ViewBinding {
  /**
   * The root of the inflated layout, typed as ConstraintLayout because bind casts the given view
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; the layout's top element is exposed under this name as well.
   */
  @NonNull
  public final ConstraintLayout progressBarParent;

  /**
   * The marker views are held as plain View, so only View methods are available without a cast;
   * each one has a companion TextView field.
   */
  @NonNull
  public final View progressFive;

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

  private StartServiceProgressBinding(@NonNull ConstraintLayout rootView,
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
  public static StartServiceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartServiceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the layout's own root instead of the
    // parent; attaching, if requested, is done afterwards by addView. With attachToParent true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.start_service_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartServiceProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the progressBarParent, taken by a cast rather than an id lookup; a root
      // that is not a ConstraintLayout fails here with a ClassCastException before any child is
      // checked.
      ConstraintLayout progressBarParent = (ConstraintLayout) rootView;

      // From here each marker and its text are looked up in turn. id is set before every lookup so
      // that a break reports the one just tried; for example, it reports R.id.progress_four_text
      // when the first three views are found.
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

      return new StartServiceProgressBinding((ConstraintLayout) rootView, progressBarParent,
          progressFive, progressFiveText, progressFour, progressFourText, progressOne,
          progressOneText, progressSix, progressSixText, progressThree, progressThreeText,
          progressTwo, progressTwoText);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
