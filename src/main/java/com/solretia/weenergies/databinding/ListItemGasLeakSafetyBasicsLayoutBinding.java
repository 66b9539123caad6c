/*
 * Wraps one gas leak safety basics list item: a LinearLayout root with a title and a body text
 * view. Both inflate overloads end in bind, which looks up the two children by id. bind returns a
 * binding only if both exist, and otherwise throws, naming the missing one.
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

public final class ListItemGasLeakSafetyBasicsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView safetyBasicsBody;

  @NonNull
  public final TextView safetyBasicsTitle;

  private ListItemGasLeakSafetyBasicsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView safetyBasicsBody, @NonNull TextView safetyBasicsTitle) {
    this.rootView = rootView;
    this.safetyBasicsBody = safetyBasicsBody;
    this.safetyBasicsTitle = safetyBasicsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGasLeakSafetyBasicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGasLeakSafetyBasicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, which bind needs, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_gas_leak_safety_basics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGasLeakSafetyBasicsLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The body is checked before the title, so if both are absent the message names
    // safety_basics_body.
    missingId: {
      id = R.id.safety_basics_body;
      TextView safetyBasicsBody = ViewBindings.findChildViewById(rootView, id);
      if (safetyBasicsBody == null) {
        break missingId;
      }

      id = R.id.safety_basics_title;
      TextView safetyBasicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetyBasicsTitle == null) {
        break missingId;
      }

      return new ListItemGasLeakSafetyBasicsLayoutBinding((LinearLayout) rootView,
          safetyBasicsBody, safetyBasicsTitle);
    }
    // getResourceName maps the failing id back to its resource name. If only the title is absent,
    // the message ends in id/safety_basics_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
