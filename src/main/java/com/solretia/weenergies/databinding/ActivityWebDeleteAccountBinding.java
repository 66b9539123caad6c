/*
 * Holds typed references for the activity_web_delete_account layout: a ConstraintLayout root with
 * a WecToolbar, a Button and a WebView. Inflation always ends in bind, which finds toolbar, then
 * toolbar_close_button, then webview. The first child missing stops the search and is named in a
 * NullPointerException, and only a complete set reaches the private constructor.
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

public final class ActivityWebDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCloseButton;

  @NonNull
  public final WebView webview;

  /**
   * Reached only from bind with views already found, so all three public fields are non-null and
   * stay fixed afterwards.
   */
  private ActivityWebDeleteAccountBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWebDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if any, only supplies layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_web_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDeleteAccountBinding bind(@NonNull View rootView) {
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

      return new ActivityWebDeleteAccountBinding((ConstraintLayout) rootView, toolbar,
          toolbarCloseButton, webview);
    }
    // Example: with toolbar found but toolbar_close_button absent, id stays at
    // R.id.toolbar_close_button, webview is never looked up, and the message names the close
    // button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
