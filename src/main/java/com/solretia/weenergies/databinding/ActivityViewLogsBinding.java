/*
 * Binds R.layout.activity_view_logs to a RadioGroup, an ImageButton and a RecyclerView under a
 * ConstraintLayout root. inflate hands the fresh tree to bind, which looks up the three ids in
 * order. bind then either constructs the binding or throws NullPointerException naming the first
 * missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ActivityViewLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup logFileSelector;

  @NonNull
  public final ImageButton logShare;

  @NonNull
  public final RecyclerView logText;

  private ActivityViewLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup logFileSelector, @NonNull ImageButton logShare,
      @NonNull RecyclerView logText) {
    this.rootView = rootView;
    this.logFileSelector = logFileSelector;
    this.logShare = logShare;
    this.logText = logText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the layout itself. Attaching, when requested, is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewLogsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id set when the required view is missing.
    int id;
    // If log_file_selector is found but log_share is missing, id is left at log_share, so that id
    // is the one named, and log_text is never looked up.
    missingId: {
      id = R.id.log_file_selector;
      RadioGroup logFileSelector = ViewBindings.findChildViewById(rootView, id);
      if (logFileSelector == null) {
        break missingId;
      }

      id = R.id.log_share;
      ImageButton logShare = ViewBindings.findChildViewById(rootView, id);
      if (logShare == null) {
        break missingId;
      }

      id = R.id.log_text;
      RecyclerView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityViewLogsBinding((ConstraintLayout) rootView, logFileSelector, logShare,
          logText);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
