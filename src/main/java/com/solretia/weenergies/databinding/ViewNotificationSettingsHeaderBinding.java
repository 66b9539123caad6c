/*
 * Gives typed, non-null field access to the views of the view_notification_settings_header layout,
 * whose root is a ConstraintLayout. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up nine child views by id in a fixed order and either builds the binding
 * from them or throws, naming the first id it could not find. Instances come only from bind, so a
 * constructed binding always holds every view.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.KeyboardDismissListenerEditText;

public final class ViewNotificationSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bellIcon;

  @NonNull
  public final View notificationSettingsHeaderDivider;

  @NonNull
  public final KeyboardDismissListenerEditText notificationSettingsHeaderInput;

  @NonNull
  public final TextView notificationSettingsHeaderMessage;

  @NonNull
  public final LinearLayout notificationSettingsHeaderMessageBackground;

  @NonNull
  public final View notificationSettingsHeaderPhoneBackground;

  @NonNull
  public final EditText notificationSettingsHeaderSpanPlaceholder;

  @NonNull
  public final FrameLayout notificationSettingsHeaderSpanPlaceholderContainer;

  @NonNull
  public final ImageView phoneFrontalImage;

  /**
   * Private so that callers go through bind, which has already checked each argument for null.
   */
  private ViewNotificationSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bellIcon, @NonNull View notificationSettingsHeaderDivider,
      @NonNull KeyboardDismissListenerEditText notificationSettingsHeaderInput,
      @NonNull TextView notificationSettingsHeaderMessage,
      @NonNull LinearLayout notificationSettingsHeaderMessageBackground,
      @NonNull View notificationSettingsHeaderPhoneBackground,
      @NonNull EditText notificationSettingsHeaderSpanPlaceholder,
      @NonNull FrameLayout notificationSettingsHeaderSpanPlaceholderContainer,
      @NonNull ImageView phoneFrontalImage) {
    this.rootView = rootView;
    this.bellIcon = bellIcon;
    this.notificationSettingsHeaderDivider = notificationSettingsHeaderDivider;
    this.notificationSettingsHeaderInput = notificationSettingsHeaderInput;
    this.notificationSettingsHeaderMessage = notificationSettingsHeaderMessage;
    this.notificationSettingsHeaderMessageBackground = notificationSettingsHeaderMessageBackground;
    this.notificationSettingsHeaderPhoneBackground = notificationSettingsHeaderPhoneBackground;
    this.notificationSettingsHeaderSpanPlaceholder = notificationSettingsHeaderSpanPlaceholder;
    this.notificationSettingsHeaderSpanPlaceholderContainer = notificationSettingsHeaderSpanPlaceholderContainer;
    this.phoneFrontalImage = phoneFrontalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result stands alone until a caller adds
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so LayoutInflater can build layout params for
    // the root from it; the root itself is what comes back.
    View root = inflater.inflate(R.layout.view_notification_settings_header, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every successful path returns from inside this labelled block, so the lines after it run
    // only after a break.
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails, it still holds that view's
      // id; for example, if bell_icon is found but notification_settings_header_divider is not,
      // the thrown message names the divider.
      id = R.id.bell_icon;
      // findChildViewById is generic, so the target type comes from the assignment; a view with
      // the right id but another class fails here with a ClassCastException.
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      id = R.id.notification_settings_header_divider;
      View notificationSettingsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsHeaderDivider == null) {
        break missingId;
      }

      id = R.id.notification_settings_header_input;
      // The input is typed as KeyboardDismissListenerEditText, so the view with this id in the
      // layout has to be of that class for the assignment to succeed.
      KeyboardDismissListenerEditText notificationSettingsHeaderInput = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsHeaderInput == null) {
        break missingId;
      }

      id = R.id.notification_settings_header_message;
      TextView notificationSettingsHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsHeaderMessage == null) {
        break missingId;
      }

      id = R.id.notification_settings_header_message_background;
      LinearLayout notificationSettingsHeaderMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsHeaderMessageBackground == null) {
        break missingId;
      }

      id = R.id.notification_settings_header_phone_background;
      View notificationSettingsHeaderPhoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsHeaderPhoneBackground == null) {
        break missingId;
      }

      id = R.id.notification_settings_header_span_placeholder;
      EditText notificationSettingsHeaderSpanPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsHeaderSpanPlaceholder == null) {
        break missingId;
      }

      id = R.id.notification_settings_header_span_placeholder_container;
      FrameLayout notificationSettingsHeaderSpanPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsHeaderSpanPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.phone_frontal_image;
      ImageView phoneFrontalImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneFrontalImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here.
      return new ViewNotificationSettingsHeaderBinding((ConstraintLayout) rootView, bellIcon,
          notificationSettingsHeaderDivider, notificationSettingsHeaderInput,
          notificationSettingsHeaderMessage, notificationSettingsHeaderMessageBackground,
          notificationSettingsHeaderPhoneBackground, notificationSettingsHeaderSpanPlaceholder,
          notificationSettingsHeaderSpanPlaceholderContainer, phoneFrontalImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error is
    // readable; it throws NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
