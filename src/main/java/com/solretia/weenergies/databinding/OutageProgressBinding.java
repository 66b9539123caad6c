/*
 * Holds typed references to the nine views of the outage_progress layout: three step markers, each
 * paired with an icon and a text label. Callers can then use these views without repeating id
 * lookups. The layout is inflated straight into a parent the caller supplies. bind then searches
 * that parent for every required id and stops at the first one it cannot find, throwing with that
 * id's resource name. All fields are final and set once, so a binding always reflects the view
 * tree that was present when bind ran.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class OutageProgressBinding implements ViewBinding {
  /**
   * This is whatever view bind was given. Through inflate it is the caller's parent, because the
   * layout's views are added into that parent rather than under a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View progressOne;

  @NonNull
  public final ImageView progressOneIcon;

  @NonNull
  public final TextView progressOneText;

  @NonNull
  public final View progressThree;

  @NonNull
  public final ImageView progressThreeIcon;

  @NonNull
  public final TextView progressThreeText;

  @NonNull
  public final View progressTwo;

  @NonNull
  public final ImageView progressTwoIcon;

  @NonNull
  public final TextView progressTwoText;

  private OutageProgressBinding(@NonNull View rootView, @NonNull View progressOne,
      @NonNull ImageView progressOneIcon, @NonNull TextView progressOneText,
      @NonNull View progressThree, @NonNull ImageView progressThreeIcon,
      @NonNull TextView progressThreeText, @NonNull View progressTwo,
      @NonNull ImageView progressTwoIcon, @NonNull TextView progressTwoText) {
    this.rootView = rootView;
    this.progressOne = progressOne;
    this.progressOneIcon = progressOneIcon;
    this.progressOneText = progressOneText;
    this.progressThree = progressThree;
    this.progressThreeIcon = progressThreeIcon;
    this.progressThreeText = progressThreeText;
    this.progressTwo = progressTwo;
    this.progressTwoIcon = progressTwoIcon;
    this.progressTwoText = progressTwoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the layout's views to parent at once, and
   * binding then runs against parent itself. The explicit null check makes a null parent fail with
   * a NullPointerException naming "parent" before any inflation happens.
   */
  @NonNull
  public static OutageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.outage_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static OutageProgressBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup fails and the block is left, the error below
    // names exactly the view that was missing.
    int id;
    // Each lookup leaves this block on null, and the binding is returned only if all nine views
    // are found. If several are absent, only the first in this order (one, three, two, each
    // followed by its icon and text) is reported.
    missingId: {
      id = R.id.progress_one;
      View progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progress_one_icon;
      ImageView progressOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressOneIcon == null) {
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

      id = R.id.progress_three_icon;
      ImageView progressThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressThreeIcon == null) {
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

      id = R.id.progress_two_icon;
      ImageView progressTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressTwoIcon == null) {
        break missingId;
      }

      id = R.id.progress_two_text;
      TextView progressTwoText = ViewBindings.findChildViewById(rootView, id);
      if (progressTwoText == null) {
        break missingId;
      }

      return new OutageProgressBinding(rootView, progressOne, progressOneIcon, progressOneText,
          progressThree, progressThreeIcon, progressThreeText, progressTwo, progressTwoIcon,
          progressTwoText);
    }
    // Example: if progress_three is absent, the three progress_one lookups succeed, id still holds
    // R.id.progress_three here, and getResourceName yields a name of the form
    // package:id/progress_three for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
