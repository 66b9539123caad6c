/*
 * Binds the outage status screen's layout to typed fields for its ten required views, including
 * the HtmlTextView and OutageProgressBar widgets. The inflate overloads create the view tree and
 * pass its root to bind. bind checks each id in turn and builds the instance only when all are
 * present; otherwise it throws, naming the first missing id. Each call returns a new object tied
 * to the given tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.OutageProgressBar;

/**
 * ViewBinding implementation for {@code R.layout.fragment_outage_status} layout file.
 */
public final class FragmentOutageStatusBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the root given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callSupportButton;

  /**
   * Declared as HtmlTextView, so bind needs the view under this id to be of that class; a plain
   * TextView there would fail the cast.
   */
  @NonNull
  public final HtmlTextView emergency;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final ImageView lightbulb;

  @NonNull
  public final TextView outageStatusDate;

  @NonNull
  public final HtmlTextView outageStatusMessage;

  @NonNull
  public final TextView outageStatusTitle;

  @NonNull
  public final Button reportOutageButton;

  /**
   * Typed as OutageProgressBar, so the status_bar id must point to that widget class and not just
   * any view.
   */
  @NonNull
  public final OutageProgressBar statusBar;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private FragmentOutageStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callSupportButton, @NonNull HtmlTextView emergency,
      @NonNull ImageView iconStatus, @NonNull ImageView lightbulb,
      @NonNull TextView outageStatusDate, @NonNull HtmlTextView outageStatusMessage,
      @NonNull TextView outageStatusTitle, @NonNull Button reportOutageButton,
      @NonNull OutageProgressBar statusBar, @NonNull View view) {
    this.rootView = rootView;
    this.callSupportButton = callSupportButton;
    this.emergency = emergency;
    this.iconStatus = iconStatus;
    this.lightbulb = lightbulb;
    this.outageStatusDate = outageStatusDate;
    this.outageStatusMessage = outageStatusMessage;
    this.outageStatusTitle = outageStatusTitle;
    this.reportOutageButton = reportOutageButton;
    this.statusBar = statusBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and must be placed in a container by the
   * caller.
   */
  @NonNull
  public static FragmentOutageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root and not the
    // parent. The parent, when given, only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_outage_status, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child must sit below rootView with a matching id and class. A wrong class raises
   * ClassCastException at the typed assignment instead of the missing-view error.
   */
  @NonNull
  public static FragmentOutageStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call_support_button;
      Button callSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (callSupportButton == null) {
        break missingId;
      }

      id = R.id.emergency;
      HtmlTextView emergency = ViewBindings.findChildViewById(rootView, id);
      if (emergency == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.lightbulb;
      ImageView lightbulb = ViewBindings.findChildViewById(rootView, id);
      if (lightbulb == null) {
        break missingId;
      }

      id = R.id.outage_status_date;
      TextView outageStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (outageStatusDate == null) {
        break missingId;
      }

      id = R.id.outage_status_message;
      HtmlTextView outageStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (outageStatusMessage == null) {
        break missingId;
      }

      id = R.id.outage_status_title;
      TextView outageStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (outageStatusTitle == null) {
        break missingId;
      }

      id = R.id.report_outage_button;
      Button reportOutageButton = ViewBindings.findChildViewById(rootView, id);
      if (reportOutageButton == null) {
        break missingId;
      }

      id = R.id.status_bar;
      OutageProgressBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all ten lookups, so a root of another type is
      // detected only once every child was found.
      return new FragmentOutageStatusBinding((ConstraintLayout) rootView, callSupportButton,
          emergency, iconStatus, lightbulb, outageStatusDate, outageStatusMessage, outageStatusTitle,
          reportOutageButton, statusBar, view);
    }
    // Lookups run from call_support_button to view. If call_support_button and emergency are both
    // missing, the message names call_support_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
