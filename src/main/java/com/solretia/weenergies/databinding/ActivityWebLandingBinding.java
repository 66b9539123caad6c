/*
 * Holds typed references for the activity_web_landing layout: a ConstraintLayout root, a
 * WecToolbar, a close Button and a WebView. Each inflate path funnels into bind, which looks the
 * children up in the order toolbar, toolbar_close_button, webview. A missing child aborts the
 * lookup with a NullPointerException naming its id, so an instance exists only when all three were
 * found.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityWebLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCloseButton;

  @NonNull
  public final WebView webview;

  /**
   * Private and called solely from bind, so every public field is set once to a view that was
   * actually found.
   */
  private ActivityWebLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCloseButton, @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarCloseButton = toolbarCloseButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here; parent only lends layout params, and the root joins it
    // through addView when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLandingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close_button;
      Button toolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebLandingBinding((ConstraintLayout) rootView, toolbar, toolbarCloseButton,
          webview);
    }
    // Example: if webview is the absent child, toolbar and the close button were already found, id
    // holds R.id.webview, and getResourceName turns it into the package:id/webview name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
