/*
 * Binds the views of the activity_landing_start_service layout to typed fields, so callers can
 * reach them without looking each one up. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up twenty-three child views by id in a fixed order
 * and, only when every one is found, passes them with the root to the private constructor. A
 * missing id stops the lookups at once and ends in a NullPointerException naming that id, so an
 * instance never holds a null view.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Holds one final reference per required view of the layout, plus the root; instances come only
 * from bind, through the private constructor.
 */
public final class ActivityLandingStartServiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which returns it typed as
   * ConstraintLayout instead of the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accordionContainer;

  @NonNull
  public final View bottomStartLine;

  @NonNull
  public final ImageView icNewConstruction;

  @NonNull
  public final ImageView icStartService;

  @NonNull
  public final ImageView imgNewConstructionArrow;

  @NonNull
  public final ImageView imgStartServiceArrow;

  @NonNull
  public final TextView movingDescription;

  @NonNull
  public final TextView movingTitle;

  @NonNull
  public final Button newConstructionButton;

  @NonNull
  public final LinearLayout newConstructionContent;

  @NonNull
  public final RelativeLayout newConstructionMainContent;

  @NonNull
  public final View newStartLine;

  @NonNull
  public final Button startServiceButton;

  @NonNull
  public final LinearLayout startServiceContent;

  @NonNull
  public final RelativeLayout startServiceMainContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNewConstruction;

  @NonNull
  public final TextView titleStartService;

  /**
   * WecToolbar and the two HtmlTextView fields are the app's own view classes, so the layout must
   * use these classes at those ids, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final View topLine;

  @NonNull
  public final HtmlTextView txtMoveNewConstructionContent;

  @NonNull
  public final HtmlTextView txtStartServiceContent;

  @NonNull
  public final Button upgradesButton;

  /**
   * Stores the views as given, with no checks of its own, relying on bind having already rejected
   * nulls. The argument order in bind must match this list: several neighbours share a type (three
   * Views, many TextViews), so a swapped pair would still compile.
   */
  private ActivityLandingStartServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accordionContainer, @NonNull View bottomStartLine,
      @NonNull ImageView icNewConstruction, @NonNull ImageView icStartService,
      @NonNull ImageView imgNewConstructionArrow, @NonNull ImageView imgStartServiceArrow,
      @NonNull TextView movingDescription, @NonNull TextView movingTitle,
      @NonNull Button newConstructionButton, @NonNull LinearLayout newConstructionContent,
      @NonNull RelativeLayout newConstructionMainContent, @NonNull View newStartLine,
      @NonNull Button startServiceButton, @NonNull LinearLayout startServiceContent,
      @NonNull RelativeLayout startServiceMainContent, @NonNull TextView title,
      @NonNull TextView titleNewConstruction, @NonNull TextView titleStartService,
      @NonNull WecToolbar toolbar, @NonNull View topLine,
      @NonNull HtmlTextView txtMoveNewConstructionContent,
      @NonNull HtmlTextView txtStartServiceContent, @NonNull Button upgradesButton) {
    this.rootView = rootView;
    this.accordionContainer = accordionContainer;
    this.bottomStartLine = bottomStartLine;
    this.icNewConstruction = icNewConstruction;
    this.icStartService = icStartService;
    this.imgNewConstructionArrow = imgNewConstructionArrow;
    this.imgStartServiceArrow = imgStartServiceArrow;
    this.movingDescription = movingDescription;
    this.movingTitle = movingTitle;
    this.newConstructionButton = newConstructionButton;
    this.newConstructionContent = newConstructionContent;
    this.newConstructionMainContent = newConstructionMainContent;
    this.newStartLine = newStartLine;
    this.startServiceButton = startServiceButton;
    this.startServiceContent = startServiceContent;
    this.startServiceMainContent = startServiceMainContent;
    this.title = title;
    this.titleNewConstruction = titleNewConstruction;
    this.titleStartService = titleStartService;
    this.toolbar = toolbar;
    this.topLine = topLine;
    this.txtMoveNewConstructionContent = txtMoveNewConstructionContent;
    this.txtStartServiceContent = txtStartServiceContent;
    this.upgradesButton = upgradesButton;
  }

  /**
   * Returns the root bind received; all the fields are views inside this tree, so this is the view
   * to show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached to nothing; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityLandingStartServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent only supplies layout parameters for
   * the root, and any attaching is done here by addView. A true attachToParent therefore needs a
   * non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityLandingStartServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_landing_start_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree. rootView is cast to ConstraintLayout only after all
   * twenty-three lookups succeed, so a root of another type with every id present fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityLandingStartServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    // id is set before each lookup and kept after a break, which is how the code after the block
    // knows which view was absent.
    missingId: {
      // For example, if accordion_container is found but bottom_start_line is not, the second
      // lookup breaks out with id equal to R.id.bottom_start_line and none of the later lookups
      // run.
      id = R.id.accordion_container;
      ConstraintLayout accordionContainer = ViewBindings.findChildViewById(rootView, id);
      if (accordionContainer == null) {
        break missingId;
      }

      id = R.id.bottom_start_line;
      View bottomStartLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartLine == null) {
        break missingId;
      }

      id = R.id.ic_new_construction;
      ImageView icNewConstruction = ViewBindings.findChildViewById(rootView, id);
      if (icNewConstruction == null) {
        break missingId;
      }

      id = R.id.ic_start_service;
      ImageView icStartService = ViewBindings.findChildViewById(rootView, id);
      if (icStartService == null) {
        break missingId;
      }

      id = R.id.img_new_construction_arrow;
      ImageView imgNewConstructionArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgNewConstructionArrow == null) {
        break missingId;
      }

      id = R.id.img_start_service_arrow;
      ImageView imgStartServiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgStartServiceArrow == null) {
        break missingId;
      }

      id = R.id.moving_description;
      TextView movingDescription = ViewBindings.findChildViewById(rootView, id);
      if (movingDescription == null) {
        break missingId;
      }

      id = R.id.moving_title;
      TextView movingTitle = ViewBindings.findChildViewById(rootView, id);
      if (movingTitle == null) {
        break missingId;
      }

      id = R.id.new_construction_button;
      Button newConstructionButton = ViewBindings.findChildViewById(rootView, id);
      if (newConstructionButton == null) {
        break missingId;
      }

      id = R.id.new_construction_content;
      LinearLayout newConstructionContent = ViewBindings.findChildViewById(rootView, id);
      if (newConstructionContent == null) {
        break missingId;
      }

      id = R.id.new_construction_main_content;
      RelativeLayout newConstructionMainContent = ViewBindings.findChildViewById(rootView, id);
      if (newConstructionMainContent == null) {
        break missingId;
      }

      id = R.id.new_start_line;
      View newStartLine = ViewBindings.findChildViewById(rootView, id);
      if (newStartLine == null) {
        break missingId;
      }

      id = R.id.start_service_button;
      Button startServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (startServiceButton == null) {
        break missingId;
      }

      id = R.id.start_service_content;
      LinearLayout startServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (startServiceContent == null) {
        break missingId;
      }

      id = R.id.start_service_main_content;
      RelativeLayout startServiceMainContent = ViewBindings.findChildViewById(rootView, id);
      if (startServiceMainContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_new_construction;
      TextView titleNewConstruction = ViewBindings.findChildViewById(rootView, id);
      if (titleNewConstruction == null) {
        break missingId;
      }

      id = R.id.title_start_service;
      TextView titleStartService = ViewBindings.findChildViewById(rootView, id);
      if (titleStartService == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txt_move_new_construction_content;
      HtmlTextView txtMoveNewConstructionContent = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveNewConstructionContent == null) {
        break missingId;
      }

      id = R.id.txt_start_service_content;
      HtmlTextView txtStartServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (txtStartServiceContent == null) {
        break missingId;
      }

      id = R.id.upgrades_button;
      Button upgradesButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradesButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order.
      return new ActivityLandingStartServiceBinding((ConstraintLayout) rootView, accordionContainer,
          bottomStartLine, icNewConstruction, icStartService, imgNewConstructionArrow,
          imgStartServiceArrow, movingDescription, movingTitle, newConstructionButton,
          newConstructionContent, newConstructionMainContent, newStartLine, startServiceButton,
          startServiceContent, startServiceMainContent, title, titleNewConstruction,
          titleStartService, toolbar, topLine, txtMoveNewConstructionContent,
          txtStartServiceContent, upgradesButton);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message ends with something like id/bottom_start_line. An id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and either inflate overload, so no binding is returned in this
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
