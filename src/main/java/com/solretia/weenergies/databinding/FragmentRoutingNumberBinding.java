/*
 * Binds the routing number layout, whose root is a LinearLayout, to its input field, submit
 * button, toolbar and toolbar cancel button. The inflate overloads lead to bind, which finds the
 * four views by id in a fixed order and throws naming the first one absent. A returned binding
 * never holds a null field.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecInputLayout;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentRoutingNumberBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type, and bind requires the root it is given to
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WecInputLayout routingNumberInput;

  @NonNull
  public final Button routingNumberSubmit;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  private FragmentRoutingNumberBinding(@NonNull LinearLayout rootView,
      @NonNull WecInputLayout routingNumberInput, @NonNull Button routingNumberSubmit,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.routingNumberInput = routingNumberInput;
    this.routingNumberSubmit = routingNumberSubmit;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the layout's own root is returned, with the parent
    // used only for layout params when present.
    View root = inflater.inflate(R.layout.fragment_routing_number, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.routing_number_input;
      WecInputLayout routingNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberInput == null) {
        break missingId;
      }

      id = R.id.routing_number_submit;
      Button routingNumberSubmit = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed. A non-LinearLayout root fails with
      // ClassCastException, not the missing-view message.
      return new FragmentRoutingNumberBinding((LinearLayout) rootView, routingNumberInput,
          routingNumberSubmit, toolbar, toolbarCancel);
    }
    // Example: if routing_number_input and routing_number_submit exist but toolbar does not, id
    // holds R.id.toolbar and the message ends with package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
