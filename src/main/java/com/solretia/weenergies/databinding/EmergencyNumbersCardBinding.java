/*
 * Binds the emergency_numbers_card layout, a ConstraintLayout root with eight child views: a
 * title, three entries each paired with a bullet TextView, and an ImageView. The first entry,
 * call_911, is typed as HtmlTextView; the other text views are plain TextViews. Both inflate
 * overloads end in bind, which fetches the eight views by ID in declaration order. bind either
 * returns a binding with every field non-null or throws a NullPointerException naming the first ID
 * it could not resolve.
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

public final class EmergencyNumbersCardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, which narrows the View return type of
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView call911;

  @NonNull
  public final TextView call911Bullet;

  @NonNull
  public final TextView callDownedWire;

  @NonNull
  public final TextView callDownedWireBullet;

  @NonNull
  public final TextView callGasEmergency;

  @NonNull
  public final TextView callGasEmergencyBullet;

  @NonNull
  public final TextView emergencyNumbersTitle;

  @NonNull
  public final ImageView gasOnlyIcon;

  /**
   * Private, so every instance passes through bind's checks; the parameters follow the field
   * order.
   */
  private EmergencyNumbersCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView call911, @NonNull TextView call911Bullet,
      @NonNull TextView callDownedWire, @NonNull TextView callDownedWireBullet,
      @NonNull TextView callGasEmergency, @NonNull TextView callGasEmergencyBullet,
      @NonNull TextView emergencyNumbersTitle, @NonNull ImageView gasOnlyIcon) {
    this.rootView = rootView;
    this.call911 = call911;
    this.call911Bullet = call911Bullet;
    this.callDownedWire = callDownedWire;
    this.callDownedWireBullet = callDownedWireBullet;
    this.callGasEmergency = callGasEmergency;
    this.callGasEmergencyBullet = callGasEmergencyBullet;
    this.emergencyNumbersTitle = emergencyNumbersTitle;
    this.gasOnlyIcon = gasOnlyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyNumbersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyNumbersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root takes its layout params from it, even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.emergency_numbers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyNumbersCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Eight checks guard the constructor. If both call_downed_wire and gas_only_icon are missing,
    // the break fires at call_downed_wire, the third lookup, and gas_only_icon is never looked up.
    missingId: {
      id = R.id.call_911;
      // The assignment casts to HtmlTextView, so a different view type under call_911 throws
      // ClassCastException instead of the missing-view error.
      HtmlTextView call911 = ViewBindings.findChildViewById(rootView, id);
      if (call911 == null) {
        break missingId;
      }

      id = R.id.call_911_bullet;
      TextView call911Bullet = ViewBindings.findChildViewById(rootView, id);
      if (call911Bullet == null) {
        break missingId;
      }

      id = R.id.call_downed_wire;
      TextView callDownedWire = ViewBindings.findChildViewById(rootView, id);
      if (callDownedWire == null) {
        break missingId;
      }

      id = R.id.call_downed_wire_bullet;
      TextView callDownedWireBullet = ViewBindings.findChildViewById(rootView, id);
      if (callDownedWireBullet == null) {
        break missingId;
      }

      id = R.id.call_gas_emergency;
      TextView callGasEmergency = ViewBindings.findChildViewById(rootView, id);
      if (callGasEmergency == null) {
        break missingId;
      }

      id = R.id.call_gas_emergency_bullet;
      TextView callGasEmergencyBullet = ViewBindings.findChildViewById(rootView, id);
      if (callGasEmergencyBullet == null) {
        break missingId;
      }

      id = R.id.emergency_numbers_title;
      TextView emergencyNumbersTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyNumbersTitle == null) {
        break missingId;
      }

      id = R.id.gas_only_icon;
      ImageView gasOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (gasOnlyIcon == null) {
        break missingId;
      }

      return new EmergencyNumbersCardBinding((ConstraintLayout) rootView, call911, call911Bullet,
          callDownedWire, callDownedWireBullet, callGasEmergency, callGasEmergencyBullet,
          emergencyNumbersTitle, gasOnlyIcon);
    }
    // getResourceName expands the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
