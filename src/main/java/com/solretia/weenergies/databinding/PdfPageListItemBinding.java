/*
 * Binds the pdf_page_list_item layout, a ConstraintLayout holding one PhotoView named page.
 * inflate builds the view and hands it to bind, which finds the page view or throws with the
 * missing id's resource name.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.solretia.weenergies.R;

public final class PdfPageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PhotoView from the PhotoView library, an ImageView subclass that adds zoom and pan gestures.
   */
  @NonNull
  public final PhotoView page;

  private PdfPageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout parameters. The view is added to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static PdfPageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_page_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page;
      PhotoView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws a ClassCastException at
      // this cast.
      return new PdfPageListItemBinding((ConstraintLayout) rootView, page);
    }
    // Reached only when page is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
