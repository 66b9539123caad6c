/*
 * Gives a fragment typed, non-null references to the views of the move-service review layout, so
 * code can use them without repeated id lookups. The one-argument inflate calls the three-argument
 * inflate, which inflates the layout and passes its root to bind; bind can also be called directly
 * on a root inflated elsewhere. bind looks up each required id in a fixed order and, once all are
 * found, passes them to the private constructor, so every instance has every field filled. Three
 * children are included layouts and are wrapped in their own binding classes. The first id not
 * found ends binding with a NullPointerException that names it.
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
import com.solretia.weenergies.view.WecToolbar;

/**
 * All fields are final and set once in the constructor, so an instance never changes which views
 * it points to.
 */
public final class FragmentMoveServiceReviewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the outermost view of the layout and is cast
   * to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView belowMessage;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final ImageView mailingAddressArrow;

  @NonNull
  public final ConstraintLayout mailingAddressContainer;

  @NonNull
  public final TextView mailingAddressCountry;

  @NonNull
  public final View mailingAddressDivider;

  @NonNull
  public final TextView mailingAddressText;

  @NonNull
  public final TextView mailingAddressTitle;

  @NonNull
  public final Button mainCta;

  @NonNull
  public final TextView moveServiceMessage;

  @NonNull
  public final TextView moveServiceTitle;

  @NonNull
  public final ImageView paperFreeArrow;

  @NonNull
  public final ConstraintLayout paperFreeContainer;

  @NonNull
  public final View paperFreeDivider;

  @NonNull
  public final TextView paperFreeText;

  @NonNull
  public final TextView paperFreeTitle;

  /**
   * Nested binding over the included progress layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  @NonNull
  public final TextView requesterEmail;

  @NonNull
  public final ImageView requesterInformationArrow;

  @NonNull
  public final ConstraintLayout requesterInformationContainer;

  @NonNull
  public final View requesterInformationDivider;

  @NonNull
  public final TextView requesterInformationTitle;

  @NonNull
  public final TextView requesterName;

  @NonNull
  public final TextView requesterPhone;

  /**
   * This field and reviewMovingToContainer share one binding type, but each is bound to its own
   * included subtree, so the same inner ids in the two cards resolve to different views.
   */
  @NonNull
  public final MoveServiceCardLayoutBinding reviewMovingFromContainer;

  @NonNull
  public final MoveServiceCardLayoutBinding reviewMovingToContainer;

  @NonNull
  public final ImageView startSalvationArmyArrow;

  @NonNull
  public final ConstraintLayout startSalvationArmyContainer;

  @NonNull
  public final View startSalvationArmyDivider;

  @NonNull
  public final TextView startSalvationArmyText;

  @NonNull
  public final TextView startSalvationArmyTitle;

  /**
   * Typed as the custom WecToolbar, so bind needs the view with this id to be of that class.
   */
  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null
   * annotations true. The argument order must match the call in bind exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private FragmentMoveServiceReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView belowMessage, @NonNull View lastDivider,
      @NonNull ImageView mailingAddressArrow, @NonNull ConstraintLayout mailingAddressContainer,
      @NonNull TextView mailingAddressCountry, @NonNull View mailingAddressDivider,
      @NonNull TextView mailingAddressText, @NonNull TextView mailingAddressTitle,
      @NonNull Button mainCta, @NonNull TextView moveServiceMessage,
      @NonNull TextView moveServiceTitle, @NonNull ImageView paperFreeArrow,
      @NonNull ConstraintLayout paperFreeContainer, @NonNull View paperFreeDivider,
      @NonNull TextView paperFreeText, @NonNull TextView paperFreeTitle,
      @NonNull MoveOrdersProgressBinding progressBar, @NonNull TextView requesterEmail,
      @NonNull ImageView requesterInformationArrow,
      @NonNull ConstraintLayout requesterInformationContainer,
      @NonNull View requesterInformationDivider, @NonNull TextView requesterInformationTitle,
      @NonNull TextView requesterName, @NonNull TextView requesterPhone,
      @NonNull MoveServiceCardLayoutBinding reviewMovingFromContainer,
      @NonNull MoveServiceCardLayoutBinding reviewMovingToContainer,
      @NonNull ImageView startSalvationArmyArrow,
      @NonNull ConstraintLayout startSalvationArmyContainer,
      @NonNull View startSalvationArmyDivider, @NonNull TextView startSalvationArmyText,
      @NonNull TextView startSalvationArmyTitle, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.belowMessage = belowMessage;
    this.lastDivider = lastDivider;
    this.mailingAddressArrow = mailingAddressArrow;
    this.mailingAddressContainer = mailingAddressContainer;
    this.mailingAddressCountry = mailingAddressCountry;
    this.mailingAddressDivider = mailingAddressDivider;
    this.mailingAddressText = mailingAddressText;
    this.mailingAddressTitle = mailingAddressTitle;
    this.mainCta = mainCta;
    this.moveServiceMessage = moveServiceMessage;
    this.moveServiceTitle = moveServiceTitle;
    this.paperFreeArrow = paperFreeArrow;
    this.paperFreeContainer = paperFreeContainer;
    this.paperFreeDivider = paperFreeDivider;
    this.paperFreeText = paperFreeText;
    this.paperFreeTitle = paperFreeTitle;
    this.progressBar = progressBar;
    this.requesterEmail = requesterEmail;
    this.requesterInformationArrow = requesterInformationArrow;
    this.requesterInformationContainer = requesterInformationContainer;
    this.requesterInformationDivider = requesterInformationDivider;
    this.requesterInformationTitle = requesterInformationTitle;
    this.requesterName = requesterName;
    this.requesterPhone = requesterPhone;
    this.reviewMovingFromContainer = reviewMovingFromContainer;
    this.reviewMovingToContainer = reviewMovingToContainer;
    this.startSalvationArmyArrow = startSalvationArmyArrow;
    this.startSalvationArmyContainer = startSalvationArmyContainer;
    this.startSalvationArmyDivider = startSalvationArmyDivider;
    this.startSalvationArmyText = startSalvationArmyText;
    this.startSalvationArmyTitle = startSalvationArmyTitle;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind; every other view held here is a descendant of
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentMoveServiceReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // explicit addView below does any attaching. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_move_service_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so its lookups search only this layout's views and
    // never the parent's.
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Setting id before each lookup keeps it on the view being sought. For example, if
      // below_message is found but last_divider is not, the break leaves id equal to
      // R.id.last_divider, and the message names that id.
      id = R.id.below_message;
      // The result type is inferred from the variable. A view that has this id but a different
      // class therefore fails with ClassCastException on assignment, not with the missing-view
      // message.
      TextView belowMessage = ViewBindings.findChildViewById(rootView, id);
      if (belowMessage == null) {
        break missingId;
      }

      id = R.id.last_divider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      // Each row group is checked the same way, as arrow, container, country or divider, text and
      // title. The order only decides which missing id is reported first when several are absent.
      id = R.id.mailing_address_arrow;
      ImageView mailingAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressArrow == null) {
        break missingId;
      }

      id = R.id.mailing_address_container;
      ConstraintLayout mailingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressContainer == null) {
        break missingId;
      }

      id = R.id.mailing_address_country;
      TextView mailingAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressCountry == null) {
        break missingId;
      }

      id = R.id.mailing_address_divider;
      View mailingAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressDivider == null) {
        break missingId;
      }

      id = R.id.mailing_address_text;
      TextView mailingAddressText = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressText == null) {
        break missingId;
      }

      id = R.id.mailing_address_title;
      TextView mailingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressTitle == null) {
        break missingId;
      }

      id = R.id.main_cta;
      Button mainCta = ViewBindings.findChildViewById(rootView, id);
      if (mainCta == null) {
        break missingId;
      }

      id = R.id.move_service_message;
      TextView moveServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceMessage == null) {
        break missingId;
      }

      id = R.id.move_service_title;
      TextView moveServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceTitle == null) {
        break missingId;
      }

      id = R.id.paper_free_arrow;
      ImageView paperFreeArrow = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeArrow == null) {
        break missingId;
      }

      id = R.id.paper_free_container;
      ConstraintLayout paperFreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeContainer == null) {
        break missingId;
      }

      id = R.id.paper_free_divider;
      View paperFreeDivider = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeDivider == null) {
        break missingId;
      }

      id = R.id.paper_free_text;
      TextView paperFreeText = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeText == null) {
        break missingId;
      }

      id = R.id.paper_free_title;
      TextView paperFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The included layout's root is found as a plain View and only then wrapped, because its own
      // binding class types the views inside it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind passes through this method unchanged. Because
      // wrapping happens before the later lookups, a failure inside the progress layout is
      // reported before any missing view further down the list.
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

      id = R.id.requester_email;
      TextView requesterEmail = ViewBindings.findChildViewById(rootView, id);
      if (requesterEmail == null) {
        break missingId;
      }

      id = R.id.requester_information_arrow;
      ImageView requesterInformationArrow = ViewBindings.findChildViewById(rootView, id);
      if (requesterInformationArrow == null) {
        break missingId;
      }

      id = R.id.requester_information_container;
      ConstraintLayout requesterInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (requesterInformationContainer == null) {
        break missingId;
      }

      id = R.id.requester_information_divider;
      View requesterInformationDivider = ViewBindings.findChildViewById(rootView, id);
      if (requesterInformationDivider == null) {
        break missingId;
      }

      id = R.id.requester_information_title;
      TextView requesterInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (requesterInformationTitle == null) {
        break missingId;
      }

      id = R.id.requester_name;
      TextView requesterName = ViewBindings.findChildViewById(rootView, id);
      if (requesterName == null) {
        break missingId;
      }

      id = R.id.requester_phone;
      TextView requesterPhone = ViewBindings.findChildViewById(rootView, id);
      if (requesterPhone == null) {
        break missingId;
      }

      id = R.id.review_moving_from_container;
      // Found as a plain View for the same reason as the progress layout: the card binding, not
      // this class, knows the card's inner view types.
      View reviewMovingFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewMovingFromContainer == null) {
        break missingId;
      }
      MoveServiceCardLayoutBinding binding_reviewMovingFromContainer = MoveServiceCardLayoutBinding.bind(reviewMovingFromContainer);

      id = R.id.review_moving_to_container;
      View reviewMovingToContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewMovingToContainer == null) {
        break missingId;
      }
      // A second, independent MoveServiceCardLayoutBinding over the destination card; it sees only
      // the children under its own container.
      MoveServiceCardLayoutBinding binding_reviewMovingToContainer = MoveServiceCardLayoutBinding.bind(reviewMovingToContainer);

      id = R.id.start_salvation_army_arrow;
      ImageView startSalvationArmyArrow = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyArrow == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_container;
      ConstraintLayout startSalvationArmyContainer = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyContainer == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_divider;
      View startSalvationArmyDivider = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyDivider == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_text;
      TextView startSalvationArmyText = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyText == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_title;
      TextView startSalvationArmyTitle = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with this id that is not a WecToolbar causes a ClassCastException here, not the
      // NullPointerException below.
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a root of any other class fails
      // here with ClassCastException. The arguments follow the constructor's parameter order one
      // for one.
      return new FragmentMoveServiceReviewBinding((ConstraintLayout) rootView, belowMessage,
          lastDivider, mailingAddressArrow, mailingAddressContainer, mailingAddressCountry,
          mailingAddressDivider, mailingAddressText, mailingAddressTitle, mainCta,
          moveServiceMessage, moveServiceTitle, paperFreeArrow, paperFreeContainer, paperFreeDivider,
          paperFreeText, paperFreeTitle, binding_progressBar, requesterEmail,
          requesterInformationArrow, requesterInformationContainer, requesterInformationDivider,
          requesterInformationTitle, requesterName, requesterPhone,
          binding_reviewMovingFromContainer, binding_reviewMovingToContainer, startSalvationArmyArrow,
          startSalvationArmyContainer, startSalvationArmyDivider, startSalvationArmyText,
          startSalvationArmyTitle, toolbar, toolbarCancel);
    }
    // Turns the numeric id into its full resource name, so the message shows, for example,
    // "com.solretia.weenergies:id/toolbar" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the exception always reports exactly one id: the first one,
    // in lookup order, that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
