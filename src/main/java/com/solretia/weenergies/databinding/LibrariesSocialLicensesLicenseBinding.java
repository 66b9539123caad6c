/*
 * Wraps the libraries_social_licenses_license layout, a LinearLayout root holding one TextView
 * with the license id. inflate creates the tree and passes its root to bind. bind builds the
 * instance only if that TextView is found, and otherwise throws a NullPointerException naming the
 * id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class LibrariesSocialLicensesLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView license;

  private LibrariesSocialLicensesLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView license) {
    this.rootView = rootView;
    this.license = license;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind receives the inflated LinearLayout rather than parent.
    // A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.libraries_social_licenses_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LibrariesSocialLicensesLicenseBinding((LinearLayout) rootView, license);
    }
    // With only one lookup, id is always R.id.license when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
