/*
 * Binds a ConstraintLayout-rooted layout resource to typed, final references for its eight child
 * views, one of which is an included progress layout wrapped in its own binding. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every child by ID in a fixed
 * order, throws at the first one that is absent, and otherwise passes all of them to the private
 * constructor. After construction the object only holds references, so callers read the fields
 * directly and getRoot returns the same root view each time.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentOutageReportConfirmationOtherElectricProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentContent;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final ImageView iconConfirm;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Button secondaryCta;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentOutageReportConfirmationOtherElectricProblemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView fragmentContent,
      @NonNull TextView fragmentTitleSetup, @NonNull ImageView iconConfirm,
      @NonNull Button primaryCta, @NonNull OutageReportProgressBinding progressBar,
      @NonNull ScrollView scrollView2, @NonNull Button secondaryCta,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.iconConfirm = iconConfirm;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.secondaryCta = secondaryCta;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutageReportConfirmationOtherElectricProblemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and inflated without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageReportConfirmationOtherElectricProblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the view is added afterwards only when
    // requested, so a given parent is used just to build the root's layout params; parent must be
    // non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_outage_report_confirmation_other_electric_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutageReportConfirmationOtherElectricProblemBinding bind(
      @NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below; a
    // successful pass never reaches that path because the block ends in a return.
    missingId: {
      id = R.id.fragment_content;
      // findChildViewById searches below rootView and takes its return type from the variable, so
      // an ID that resolves to a different widget class fails with ClassCastException rather than
      // null.
      TextView fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.fragment_title_setup;
      TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleSetup == null) {
        break missingId;
      }

      id = R.id.iconConfirm;
      ImageView iconConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iconConfirm == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included progress layout is found as a plain View and then wrapped by its own binding,
      // so its inner views are reached through progressBar and not through this class.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      Button secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed, so a root of another
      // class throws ClassCastException even when every child is present.
      return new FragmentOutageReportConfirmationOtherElectricProblemBinding((ConstraintLayout) rootView,
          fragmentContent, fragmentTitleSetup, iconConfirm, primaryCta, binding_progressBar,
          scrollView2, secondaryCta, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if iconConfirm and
    // toolbar were both absent, the message would name iconConfirm, because it is checked third
    // and toolbar eighth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
