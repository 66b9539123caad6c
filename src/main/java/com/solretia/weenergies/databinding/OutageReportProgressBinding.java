/*
 * Gives typed access to the outage_report_progress layout, a ConstraintLayout root holding three
 * step markers, each with a text label. Callers can inflate a fresh copy, optionally attaching it
 * to a parent, or bind a tree that is already inflated. Both routes end in bind, which looks up
 * the six required views and throws with the name of the first one missing.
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

public final class OutageReportProgressBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View progressOne;

  @NonNull
  public final TextView progressOneText;

  @NonNull
  public final View progressThree;

  @NonNull
  public final TextView progressThreeText;

  @NonNull
  public final View progressTwo;

  @NonNull
  public final TextView progressTwoText;

  private OutageReportProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View progressOne, @NonNull TextView progressOneText, @NonNull View progressThree,
      @NonNull TextView progressThreeText, @NonNull View progressTwo,
      @NonNull TextView progressTwoText) {
    this.rootView = rootView;
    this.progressOne = progressOne;
    this.progressOneText = progressOneText;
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
  public static OutageReportProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * view by hand when attachToParent is true. bind runs on the new root, not on parent.
   */
  @NonNull
  public static OutageReportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outage_report_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutageReportProgressBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which id was not found.
    int id;
    missingId: {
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

      // The cast requires rootView to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new OutageReportProgressBinding((ConstraintLayout) rootView, progressOne,
          progressOneText, progressThree, progressThreeText, progressTwo, progressTwoText);
    }
    // Reached only by a break. For example, if progress_two_text is missing, the first five
    // lookups succeed and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
