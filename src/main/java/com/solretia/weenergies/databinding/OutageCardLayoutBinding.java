/*
 * Binds a card layout with a ConstraintLayout root holding an icon, title, subtitle, message,
 * question, divider, progress bar and two action views. inflate creates the tree and bind looks up
 * all nine children in a fixed order, building the binding only if every one exists. The first
 * lookup that fails ends bind with an exception naming that ID. The two action views are typed and
 * found as TextView, so the layout must declare them as TextView or a subclass.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class OutageCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final HtmlTextView cardMessage;

  @NonNull
  public final TextView cardQuestion;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View fieldDivider;

  /**
   * Typed TextView, so only TextView members are reachable here without a cast.
   */
  @NonNull
  public final TextView primaryCta;

  /**
   * Found by ID like the plain views, so the layout must contain this view type under
   * progress_bar.
   */
  @NonNull
  public final OutageProgressBar progressBar;

  @NonNull
  public final TextView secondaryCta;

  /**
   * Private; only bind creates instances, and only after all nine lookups have returned views.
   */
  private OutageCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardIcon,
      @NonNull HtmlTextView cardMessage, @NonNull TextView cardQuestion,
      @NonNull TextView cardSubtitle, @NonNull TextView cardTitle, @NonNull View fieldDivider,
      @NonNull TextView primaryCta, @NonNull OutageProgressBar progressBar,
      @NonNull TextView secondaryCta) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardMessage = cardMessage;
    this.cardQuestion = cardQuestion;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.fieldDivider = fieldDivider;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.secondaryCta = secondaryCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent or attach, so the returned root has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutageCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.outage_card_layout, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutageCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if card_subtitle
    // is absent, the first three lookups succeed and the five after it never run.
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_message;
      HtmlTextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_question;
      TextView cardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardQuestion == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.field_divider;
      View fieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (fieldDivider == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      TextView primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      OutageProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      TextView secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found; a non-ConstraintLayout root
      // throws ClassCastException.
      return new OutageCardLayoutBinding((ConstraintLayout) rootView, cardIcon, cardMessage,
          cardQuestion, cardSubtitle, cardTitle, fieldDivider, primaryCta, progressBar,
          secondaryCta);
    }
    // The resource name, not the integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
