/*
 * Binds the seven required child views of the paper-free enrollment layout to final fields,
 * including two buttons, a terms text view and a ScrollView. Either inflate overload inflates
 * R.layout.fragment_paperfree_enroll and hands the root to bind. Every lookup in bind must succeed
 * before the private constructor runs; otherwise bind throws.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class FragmentPaperfreeEnrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button buttonEnrollNegative;

  @NonNull
  public final Button buttonEnrollPositive;

  @NonNull
  public final ImageView imagePaperFree;

  @NonNull
  public final TextView largeHeader;

  /**
   * findChildViewById searches all descendants of the root. Views nested inside this ScrollView
   * are therefore still found when looked up from the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTerms;

  /**
   * Reached only from bind, after all seven lookups returned non-null views.
   */
  private FragmentPaperfreeEnrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull Button buttonEnrollNegative,
      @NonNull Button buttonEnrollPositive, @NonNull ImageView imagePaperFree,
      @NonNull TextView largeHeader, @NonNull ScrollView scrollView, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.body = body;
    this.buttonEnrollNegative = buttonEnrollNegative;
    this.buttonEnrollPositive = buttonEnrollPositive;
    this.imagePaperFree = imagePaperFree;
    this.largeHeader = largeHeader;
    this.scrollView = scrollView;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach.
   */
  @NonNull
  public static FragmentPaperfreeEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperfreeEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false here whatever attachToParent is, so the inflater returns the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_paperfree_enroll, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperfreeEnrollBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, and keeps it after a break so the error path can name
    // it.
    int id;
    // A failed lookup breaks out of this block and skips the return. Lookups run from body first
    // to tv_terms last, and the first missing id in that order is the one reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_enroll_negative;
      Button buttonEnrollNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnrollNegative == null) {
        break missingId;
      }

      id = R.id.button_enroll_positive;
      Button buttonEnrollPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnrollPositive == null) {
        break missingId;
      }

      id = R.id.image_paper_free;
      ImageView imagePaperFree = ViewBindings.findChildViewById(rootView, id);
      if (imagePaperFree == null) {
        break missingId;
      }

      id = R.id.large_header;
      TextView largeHeader = ViewBindings.findChildViewById(rootView, id);
      if (largeHeader == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new FragmentPaperfreeEnrollBinding((ConstraintLayout) rootView, body,
          buttonEnrollNegative, buttonEnrollPositive, imagePaperFree, largeHeader, scrollView,
          tvTerms);
    }
    // Turns the numeric id into its package:type/entry name for the exception message, so no
    // partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
