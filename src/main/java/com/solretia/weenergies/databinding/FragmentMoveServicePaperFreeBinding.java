/*
 * Inflates R.layout.fragment_move_service_paper_free and binds its thirteen required views,
 * including two checkboxes, two ConstraintLayout Group helpers, an HtmlTextView, the toolbar and
 * buttons, and a nested progress binding, into one object. inflate always hands the inflated root
 * to bind; callers with an existing tree may call bind directly. bind checks the ids one by one in
 * the written order and constructs the object only if all are found. The first missing one causes
 * a NullPointerException naming that id's resource name. getRoot returns the view passed to bind,
 * typed as ConstraintLayout.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentMoveServicePaperFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox enrollSalvationArmyCheckbox;

  @NonNull
  public final TextView moveServiceMessage;

  @NonNull
  public final TextView moveServicePaperFreeTerms;

  @NonNull
  public final TextView moveServiceTitle;

  @NonNull
  public final CheckBox paperFreeCheckbox;

  /**
   * A ConstraintLayout Group holds no content of its own; it references other views and applies
   * its visibility to them, so the views it controls are reached through their own fields.
   */
  @NonNull
  public final Group paperFreeGroup;

  @NonNull
  public final Button primaryCta;

  /**
   * Holds the binding built from the included progress layout, not the View found under
   * progress_bar.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  /**
   * Typed as HtmlTextView, so lookup fails with ClassCastException if the layout puts a different
   * view class under this id.
   */
  @NonNull
  public final HtmlTextView salvationArmyDescription;

  /**
   * A second Group helper; like paperFreeGroup, it applies its visibility to the views it
   * references.
   */
  @NonNull
  public final Group salvationArmyGroup;

  @NonNull
  public final TextView salvationArmyTitle;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private; bind calls it only after each of the thirteen lookups returned a view.
   */
  private FragmentMoveServicePaperFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox enrollSalvationArmyCheckbox, @NonNull TextView moveServiceMessage,
      @NonNull TextView moveServicePaperFreeTerms, @NonNull TextView moveServiceTitle,
      @NonNull CheckBox paperFreeCheckbox, @NonNull Group paperFreeGroup,
      @NonNull Button primaryCta, @NonNull MoveOrdersProgressBinding progressBar,
      @NonNull HtmlTextView salvationArmyDescription, @NonNull Group salvationArmyGroup,
      @NonNull TextView salvationArmyTitle, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.enrollSalvationArmyCheckbox = enrollSalvationArmyCheckbox;
    this.moveServiceMessage = moveServiceMessage;
    this.moveServicePaperFreeTerms = moveServicePaperFreeTerms;
    this.moveServiceTitle = moveServiceTitle;
    this.paperFreeCheckbox = paperFreeCheckbox;
    this.paperFreeGroup = paperFreeGroup;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.salvationArmyDescription = salvationArmyDescription;
    this.salvationArmyGroup = salvationArmyGroup;
    this.salvationArmyTitle = salvationArmyTitle;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveServicePaperFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServicePaperFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_move_service_paper_free, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServicePaperFreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Thirteen lookups run in this order; if several are missing, the earliest one here is the one
    // named, e.g. move_service_title is reported before toolbar.
    missingId: {
      // Setting id before each lookup keeps it equal to the failing id when the block is left.
      id = R.id.enroll_salvation_army_checkbox;
      CheckBox enrollSalvationArmyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enrollSalvationArmyCheckbox == null) {
        break missingId;
      }

      id = R.id.move_service_message;
      TextView moveServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceMessage == null) {
        break missingId;
      }

      id = R.id.move_service_paper_free_terms;
      TextView moveServicePaperFreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (moveServicePaperFreeTerms == null) {
        break missingId;
      }

      id = R.id.move_service_title;
      TextView moveServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceTitle == null) {
        break missingId;
      }

      id = R.id.paper_free_checkbox;
      CheckBox paperFreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeCheckbox == null) {
        break missingId;
      }

      id = R.id.paper_free_group;
      Group paperFreeGroup = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeGroup == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The progress view goes through MoveOrdersProgressBinding.bind, and the field stores the
      // binding it returns.
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

      id = R.id.salvation_army_description;
      HtmlTextView salvationArmyDescription = ViewBindings.findChildViewById(rootView, id);
      if (salvationArmyDescription == null) {
        break missingId;
      }

      id = R.id.salvation_army_group;
      Group salvationArmyGroup = ViewBindings.findChildViewById(rootView, id);
      if (salvationArmyGroup == null) {
        break missingId;
      }

      id = R.id.salvation_army_title;
      TextView salvationArmyTitle = ViewBindings.findChildViewById(rootView, id);
      if (salvationArmyTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException even
      // when all thirteen views were found.
      return new FragmentMoveServicePaperFreeBinding((ConstraintLayout) rootView,
          enrollSalvationArmyCheckbox, moveServiceMessage, moveServicePaperFreeTerms,
          moveServiceTitle, paperFreeCheckbox, paperFreeGroup, primaryCta, binding_progressBar,
          salvationArmyDescription, salvationArmyGroup, salvationArmyTitle, toolbar, toolbarCancel);
    }
    // A missing paper_free_group, for example, is reported as "Missing required view with ID:
    // com.solretia.weenergies:id/paper_free_group".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve, in which
    // case that exception is raised instead of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
