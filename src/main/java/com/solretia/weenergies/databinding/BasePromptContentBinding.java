/*
 * Binds R.layout.base_prompt_content, which holds the same six views as the alternative prompt
 * content binding: body, footer, three headers and an illustration inside a ScrollView root.
 * inflate builds the tree, bind resolves the children by id, and getRoot hands back the
 * ScrollView.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class BasePromptContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView largeHeader;

  @NonNull
  public final TextView smallHeader;

  /**
   * Private, so instances only come from bind after all lookups succeed.
   */
  private BasePromptContentBinding(@NonNull ScrollView rootView, @NonNull TextView body,
      @NonNull TextView footer, @NonNull TextView header, @NonNull ImageView illustration,
      @NonNull TextView largeHeader, @NonNull TextView smallHeader) {
    this.rootView = rootView;
    this.body = body;
    this.footer = footer;
    this.header = header;
    this.illustration = illustration;
    this.largeHeader = largeHeader;
    this.smallHeader = smallHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePromptContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from the layout alone and
    // nothing is attached to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePromptContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_prompt_content, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers asking for attachment
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePromptContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When the block is left by break, id holds the id of the lookup that just failed, so the
    // message names that view; the first failure in order wins.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.large_header;
      TextView largeHeader = ViewBindings.findChildViewById(rootView, id);
      if (largeHeader == null) {
        break missingId;
      }

      id = R.id.small_header;
      TextView smallHeader = ViewBindings.findChildViewById(rootView, id);
      if (smallHeader == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if the layout's root is another
      // type.
      return new BasePromptContentBinding((ScrollView) rootView, body, footer, header, illustration,
          largeHeader, smallHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
