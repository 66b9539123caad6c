/*
 * Binds the views of the activity_legal layout, whose root is a ScrollView, to four typed fields:
 * two SquareCardView children, a WecToolbar and a TextView. The inflate overloads build the tree
 * and pass its root to bind. bind looks up each id in turn and either returns a complete binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SquareCardView privacyPolicy;

  @NonNull
  public final SquareCardView termsAndConditions;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final TextView version;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private ActivityLegalBinding(@NonNull ScrollView rootView, @NonNull SquareCardView privacyPolicy,
      @NonNull SquareCardView termsAndConditions, @NonNull WecToolbar toolbar,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.termsAndConditions = termsAndConditions;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself: the parent only gives the root its layout parameters, and
   * a true attachToParent needs a non-null parent for the addView call.
   */
  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. The cast runs only after all four lookups succeed, so a wrong
   * root type with every id present fails with ClassCastException.
   */
  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      id = R.id.privacy_policy;
      SquareCardView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      SquareCardView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityLegalBinding((ScrollView) rootView, privacyPolicy, termsAndConditions,
          toolbar, version);
    }
    // Example: a tree without the version view arrives here with id equal to R.id.version, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
