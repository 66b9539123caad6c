/*
 * Wraps the libraries_social_licenses_license_menu_activity layout, a LinearLayout root with one
 * ListView found by the license_list id. The inflate methods create the tree and pass its root to
 * bind. bind returns a new instance when the ListView is present, and otherwise throws a
 * NullPointerException carrying that id's resource name.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class LibrariesSocialLicensesLicenseMenuActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView licenseList;

  private LibrariesSocialLicensesLicenseMenuActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView licenseList) {
    this.rootView = rootView;
    this.licenseList = licenseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseMenuActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseMenuActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the inflated root, not parent.
    View root = inflater.inflate(R.layout.libraries_social_licenses_license_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseMenuActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.license_list;
      // The ListView cast happens at this assignment, so a view of another type with this id
      // throws ClassCastException.
      ListView licenseList = ViewBindings.findChildViewById(rootView, id);
      if (licenseList == null) {
        break missingId;
      }

      return new LibrariesSocialLicensesLicenseMenuActivityBinding((LinearLayout) rootView,
          licenseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
