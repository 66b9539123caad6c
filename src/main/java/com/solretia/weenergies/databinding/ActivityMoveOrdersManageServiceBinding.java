/*
 * Holds typed references to the views of the activity_move_orders_manage_service layout, whose
 * root is a LinearLayout. Callers get an instance in one of two ways. The inflate methods inflate
 * that layout and hand the resulting tree to bind. Alternatively, bind can be called directly on a
 * tree that is already inflated. bind looks up every required child id in a fixed order, stops at
 * the first id it cannot find and throws, and otherwise passes all the found views to the private
 * constructor, which stores them in final fields. After construction the instance only hands those
 * same view objects back and does no work on them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityMoveOrdersManageServiceBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind casts the tree it is given
   * to LinearLayout before storing it here, so a layout whose root is some other type fails with a
   * ClassCastException rather than producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The remaining fields are public and final, so callers read views directly as fields. Each one
   * was non-null when bind checked it, and none can be reassigned after the constructor runs.
   */
  @NonNull
  public final View bottomStartLine;

  @NonNull
  public final View bottomStopLine;

  @NonNull
  public final View bottomTopLine;

  /**
   * The disabled, regular and restricted buttons for the same action are separate view objects
   * found under separate ids. The binding exposes all of them side by side and changes no
   * visibility or enabled state itself.
   */
  @NonNull
  public final Button disabledMoveServiceButton;

  @NonNull
  public final Button disabledStartServiceButton;

  @NonNull
  public final Button disabledStopServiceButton;

  @NonNull
  public final ImageView icMoveService;

  @NonNull
  public final ImageView icNewConstruction;

  @NonNull
  public final ImageView icStartService;

  @NonNull
  public final ImageView icStopService;

  @NonNull
  public final ImageView imgMoveServiceArrow;

  @NonNull
  public final ImageView imgNewConstructionArrow;

  @NonNull
  public final ImageView imgStartServiceArrow;

  @NonNull
  public final ImageView imgStopServiceArrow;

  @NonNull
  public final Button moveServiceButton;

  @NonNull
  public final LinearLayout moveServiceContent;

  @NonNull
  public final RelativeLayout moveServiceMainContent;

  @NonNull
  public final Button newConstructionButton;

  @NonNull
  public final LinearLayout newConstructionContent;

  @NonNull
  public final RelativeLayout newConstructionMainContent;

  @NonNull
  public final View newStartLine;

  /**
   * Both the noRestricted and the restricted containers for the move and stop sections are
   * required ids here, so the layout must declare both variants for bind to succeed.
   */
  @NonNull
  public final LinearLayout noRestrictedMoveServiceContent;

  @NonNull
  public final LinearLayout noRestrictedStopServiceContent;

  @NonNull
  public final ImageView restrictedLabel;

  @NonNull
  public final Button restrictedMoveServiceButton;

  @NonNull
  public final LinearLayout restrictedMoveServiceContent;

  @NonNull
  public final Button restrictedStopServiceButton;

  @NonNull
  public final LinearLayout restrictedStopServiceContent;

  /**
   * These fields are typed as HtmlTextView, so the view found under each id must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HtmlTextView restrictedTxtMoveServiceContent;

  @NonNull
  public final HtmlTextView restrictedTxtStopServiceContent;

  @NonNull
  public final Button startServiceButton;

  @NonNull
  public final LinearLayout startServiceContent;

  @NonNull
  public final RelativeLayout startServiceMainContent;

  @NonNull
  public final Button stopServiceButton;

  @NonNull
  public final LinearLayout stopServiceContent;

  @NonNull
  public final RelativeLayout stopServiceMainContent;

  @NonNull
  public final View tabTopLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleMoveService;

  @NonNull
  public final TextView titleNewConstruction;

  @NonNull
  public final TextView titleStartService;

  @NonNull
  public final TextView titleStopService;

  /**
   * Typed as WecToolbar; the same class requirement applies as for the HtmlTextView fields.
   */
  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final HtmlTextView txtMoveNewConstructionContent;

  @NonNull
  public final HtmlTextView txtMoveServiceContent;

  @NonNull
  public final HtmlTextView txtStartServiceContent;

  @NonNull
  public final HtmlTextView txtStopServiceContent;

  /**
   * upgratesButton is the last view bind checks, so its lookup is only reached once every other id
   * before it was found.
   */
  @NonNull
  public final Button upgratesButton;

  /**
   * Only bind calls this constructor, and only after it has checked every argument against null.
   * The constructor performs no checks of its own and just copies each reference into the field of
   * the same name.
   */
  private ActivityMoveOrdersManageServiceBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomStartLine, @NonNull View bottomStopLine, @NonNull View bottomTopLine,
      @NonNull Button disabledMoveServiceButton, @NonNull Button disabledStartServiceButton,
      @NonNull Button disabledStopServiceButton, @NonNull ImageView icMoveService,
      @NonNull ImageView icNewConstruction, @NonNull ImageView icStartService,
      @NonNull ImageView icStopService, @NonNull ImageView imgMoveServiceArrow,
      @NonNull ImageView imgNewConstructionArrow, @NonNull ImageView imgStartServiceArrow,
      @NonNull ImageView imgStopServiceArrow, @NonNull Button moveServiceButton,
      @NonNull LinearLayout moveServiceContent,
      @NonNull RelativeLayout moveServiceMainContent, @NonNull Button newConstructionButton,
      @NonNull LinearLayout newConstructionContent,
      @NonNull RelativeLayout newConstructionMainContent, @NonNull View newStartLine,
      @NonNull LinearLayout noRestrictedMoveServiceContent,
      @NonNull LinearLayout noRestrictedStopServiceContent,
      @NonNull ImageView restrictedLabel, @NonNull Button restrictedMoveServiceButton,
      @NonNull LinearLayout restrictedMoveServiceContent,
      @NonNull Button restrictedStopServiceButton,
      @NonNull LinearLayout restrictedStopServiceContent,
      @NonNull HtmlTextView restrictedTxtMoveServiceContent,
      @NonNull HtmlTextView restrictedTxtStopServiceContent,
      @NonNull Button startServiceButton, @NonNull LinearLayout startServiceContent,
      @NonNull RelativeLayout startServiceMainContent, @NonNull Button stopServiceButton,
      @NonNull LinearLayout stopServiceContent,
      @NonNull RelativeLayout stopServiceMainContent, @NonNull View tabTopLine,
      @NonNull TextView title, @NonNull TextView titleMoveService,
      @NonNull TextView titleNewConstruction, @NonNull TextView titleStartService,
      @NonNull TextView titleStopService, @NonNull WecToolbar toolbar,
      @NonNull HtmlTextView txtMoveNewConstructionContent,
      @NonNull HtmlTextView txtMoveServiceContent,
      @NonNull HtmlTextView txtStartServiceContent, @NonNull HtmlTextView txtStopServiceContent,
      @NonNull Button upgratesButton) {
    // Assignment order has no effect here, because every field is final and is set exactly once
    // before bind returns the instance.
    this.rootView = rootView;
    this.bottomStartLine = bottomStartLine;
    this.bottomStopLine = bottomStopLine;
    this.bottomTopLine = bottomTopLine;
    this.disabledMoveServiceButton = disabledMoveServiceButton;
    this.disabledStartServiceButton = disabledStartServiceButton;
    this.disabledStopServiceButton = disabledStopServiceButton;
    this.icMoveService = icMoveService;
    this.icNewConstruction = icNewConstruction;
    this.icStartService = icStartService;
    this.icStopService = icStopService;
    this.imgMoveServiceArrow = imgMoveServiceArrow;
    this.imgNewConstructionArrow = imgNewConstructionArrow;
    this.imgStartServiceArrow = imgStartServiceArrow;
    this.imgStopServiceArrow = imgStopServiceArrow;
    this.moveServiceButton = moveServiceButton;
    this.moveServiceContent = moveServiceContent;
    this.moveServiceMainContent = moveServiceMainContent;
    this.newConstructionButton = newConstructionButton;
    this.newConstructionContent = newConstructionContent;
    this.newConstructionMainContent = newConstructionMainContent;
    this.newStartLine = newStartLine;
    this.noRestrictedMoveServiceContent = noRestrictedMoveServiceContent;
    this.noRestrictedStopServiceContent = noRestrictedStopServiceContent;
    this.restrictedLabel = restrictedLabel;
    this.restrictedMoveServiceButton = restrictedMoveServiceButton;
    this.restrictedMoveServiceContent = restrictedMoveServiceContent;
    this.restrictedStopServiceButton = restrictedStopServiceButton;
    this.restrictedStopServiceContent = restrictedStopServiceContent;
    this.restrictedTxtMoveServiceContent = restrictedTxtMoveServiceContent;
    this.restrictedTxtStopServiceContent = restrictedTxtStopServiceContent;
    this.startServiceButton = startServiceButton;
    this.startServiceContent = startServiceContent;
    this.startServiceMainContent = startServiceMainContent;
    this.stopServiceButton = stopServiceButton;
    this.stopServiceContent = stopServiceContent;
    this.stopServiceMainContent = stopServiceMainContent;
    this.tabTopLine = tabTopLine;
    this.title = title;
    this.titleMoveService = titleMoveService;
    this.titleNewConstruction = titleNewConstruction;
    this.titleStartService = titleStartService;
    this.titleStopService = titleStopService;
    this.toolbar = toolbar;
    this.txtMoveNewConstructionContent = txtMoveNewConstructionContent;
    this.txtMoveServiceContent = txtMoveServiceContent;
    this.txtStartServiceContent = txtStartServiceContent;
    this.txtStopServiceContent = txtStopServiceContent;
    this.upgratesButton = upgratesButton;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same root view that was passed to bind, not
   * a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Because the inflater gets no parent, it builds no
   * LayoutParams for the root, and the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityMoveOrdersManageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot false in every case and attaches by hand afterwards, so
   * the view passed to bind is always the layout's own root rather than the parent.
   */
  @NonNull
  public static ActivityMoveOrdersManageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false still lets the inflater build LayoutParams for the
    // root from parent. If the inflater attached instead, it would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_move_orders_manage_service, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. The one-argument inflate always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a LinearLayout containing every required id.
   * The return is never null, since every failure path ends in the throw at the end of this
   * method.
   */
  @NonNull
  public static ActivityMoveOrdersManageServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // The labelled block acts as a single exit for every failed lookup. Each break skips the
    // constructor call and lands on the lines after the block, with id still holding the resource
    // id that was not found.
    missingId: {
      // id is reassigned before each lookup so that, whichever break fires, it names the view that
      // failed. For example, if bottom_start_line and bottom_stop_line are present but
      // bottom_top_line is absent, the third break fires and id ends as R.id.bottom_top_line.
      id = R.id.bottom_start_line;
      View bottomStartLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartLine == null) {
        // Breaking here means no later ids are looked up at all, so a layout missing several views
        // reports only the earliest one in this order.
        break missingId;
      }

      id = R.id.bottom_stop_line;
      View bottomStopLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomStopLine == null) {
        break missingId;
      }

      id = R.id.bottom_top_line;
      View bottomTopLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomTopLine == null) {
        break missingId;
      }

      id = R.id.disabled_move_service_button;
      // findChildViewById is generic, so assigning its result to a Button casts it. If a view
      // exists under this id but is not a Button, that cast throws ClassCastException instead of
      // taking the break path. The same holds for every lookup below whose local is narrower than
      // View.
      Button disabledMoveServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledMoveServiceButton == null) {
        break missingId;
      }

      id = R.id.disabled_start_service_button;
      Button disabledStartServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledStartServiceButton == null) {
        break missingId;
      }

      id = R.id.disabled_stop_service_button;
      Button disabledStopServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledStopServiceButton == null) {
        break missingId;
      }

      id = R.id.ic_move_service;
      ImageView icMoveService = ViewBindings.findChildViewById(rootView, id);
      if (icMoveService == null) {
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

      id = R.id.ic_stop_service;
      ImageView icStopService = ViewBindings.findChildViewById(rootView, id);
      if (icStopService == null) {
        break missingId;
      }

      id = R.id.img_move_service_arrow;
      ImageView imgMoveServiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveServiceArrow == null) {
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

      id = R.id.img_stop_service_arrow;
      ImageView imgStopServiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgStopServiceArrow == null) {
        break missingId;
      }

      id = R.id.move_service_button;
      Button moveServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceButton == null) {
        break missingId;
      }

      id = R.id.move_service_content;
      LinearLayout moveServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceContent == null) {
        break missingId;
      }

      id = R.id.move_service_main_content;
      RelativeLayout moveServiceMainContent = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceMainContent == null) {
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

      id = R.id.no_restricted_move_service_content;
      LinearLayout noRestrictedMoveServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (noRestrictedMoveServiceContent == null) {
        break missingId;
      }

      id = R.id.no_restricted_stop_service_content;
      LinearLayout noRestrictedStopServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (noRestrictedStopServiceContent == null) {
        break missingId;
      }

      id = R.id.restricted_label;
      ImageView restrictedLabel = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLabel == null) {
        break missingId;
      }

      id = R.id.restricted_move_service_button;
      Button restrictedMoveServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (restrictedMoveServiceButton == null) {
        break missingId;
      }

      id = R.id.restricted_move_service_content;
      LinearLayout restrictedMoveServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (restrictedMoveServiceContent == null) {
        break missingId;
      }

      id = R.id.restricted_stop_service_button;
      Button restrictedStopServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (restrictedStopServiceButton == null) {
        break missingId;
      }

      id = R.id.restricted_stop_service_content;
      LinearLayout restrictedStopServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (restrictedStopServiceContent == null) {
        break missingId;
      }

      id = R.id.restricted_txt_move_service_content;
      HtmlTextView restrictedTxtMoveServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (restrictedTxtMoveServiceContent == null) {
        break missingId;
      }

      id = R.id.restricted_txt_stop_service_content;
      HtmlTextView restrictedTxtStopServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (restrictedTxtStopServiceContent == null) {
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

      id = R.id.stop_service_button;
      Button stopServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (stopServiceButton == null) {
        break missingId;
      }

      id = R.id.stop_service_content;
      LinearLayout stopServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (stopServiceContent == null) {
        break missingId;
      }

      id = R.id.stop_service_main_content;
      RelativeLayout stopServiceMainContent = ViewBindings.findChildViewById(rootView, id);
      if (stopServiceMainContent == null) {
        break missingId;
      }

      id = R.id.tab_top_line;
      View tabTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tabTopLine == null) {
        break missingId;
      }

      // The lookup only searches under rootView, so a view with the id title elsewhere in the
      // window does not satisfy it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_move_service;
      TextView titleMoveService = ViewBindings.findChildViewById(rootView, id);
      if (titleMoveService == null) {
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

      id = R.id.title_stop_service;
      TextView titleStopService = ViewBindings.findChildViewById(rootView, id);
      if (titleStopService == null) {
        break missingId;
      }

      // The same R.id.toolbar constant is also looked up by
      // ActivityNotificationSettingsBillBinding. Each binding resolves it only within its own
      // root, so the two layouts do not interfere.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_move_new_construction_content;
      HtmlTextView txtMoveNewConstructionContent = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveNewConstructionContent == null) {
        break missingId;
      }

      id = R.id.txt_move_service_content;
      HtmlTextView txtMoveServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveServiceContent == null) {
        break missingId;
      }

      id = R.id.txt_start_service_content;
      HtmlTextView txtStartServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (txtStartServiceContent == null) {
        break missingId;
      }

      id = R.id.txt_stop_service_content;
      HtmlTextView txtStopServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (txtStopServiceContent == null) {
        break missingId;
      }

      id = R.id.upgrates_button;
      Button upgratesButton = ViewBindings.findChildViewById(rootView, id);
      if (upgratesButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout happens
      // here, after all children were found, so a wrong root type is detected only after the child
      // checks pass. Arguments must follow the constructor's parameter order, and because many
      // parameters share a type, swapping two of the same type would compile without error.
      return new ActivityMoveOrdersManageServiceBinding((LinearLayout) rootView, bottomStartLine,
          bottomStopLine, bottomTopLine, disabledMoveServiceButton, disabledStartServiceButton,
          disabledStopServiceButton, icMoveService, icNewConstruction, icStartService,
          icStopService, imgMoveServiceArrow, imgNewConstructionArrow, imgStartServiceArrow,
          imgStopServiceArrow, moveServiceButton, moveServiceContent, moveServiceMainContent,
          newConstructionButton, newConstructionContent, newConstructionMainContent, newStartLine,
          noRestrictedMoveServiceContent, noRestrictedStopServiceContent, restrictedLabel,
          restrictedMoveServiceButton, restrictedMoveServiceContent, restrictedStopServiceButton,
          restrictedStopServiceContent, restrictedTxtMoveServiceContent,
          restrictedTxtStopServiceContent, startServiceButton, startServiceContent,
          startServiceMainContent, stopServiceButton, stopServiceContent, stopServiceMainContent,
          tabTopLine, title, titleMoveService, titleNewConstruction, titleStartService,
          titleStopService, toolbar, txtMoveNewConstructionContent, txtMoveServiceContent,
          txtStartServiceContent, txtStopServiceContent, upgratesButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form; for example, a failed toolbar lookup yields a name ending in
    // id/toolbar. It throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view's resource name, and no
    // binding is returned, so callers never receive a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
