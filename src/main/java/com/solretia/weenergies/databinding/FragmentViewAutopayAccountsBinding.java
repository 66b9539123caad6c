/*
 * Holds typed references to five views of the fragment_view_autopay_accounts layout, under a
 * LinearLayout root: two text views, a RecyclerView, a divider and a WecToolbar. Both inflate
 * overloads end in bind, which resolves each id beneath the root. bind then either constructs a
 * binding that cannot change or throws NullPointerException naming the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentViewAutopayAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autopayAccountsDescription;

  @NonNull
  public final TextView autopayAccountsHeader;

  /**
   * The binding only looks the list up and sets no adapter or layout manager, so the fragment has
   * to supply both before the list shows any rows.
   */
  @NonNull
  public final RecyclerView autopayAccountsList;

  @NonNull
  public final View autopayAccountsListDivider;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentViewAutopayAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autopayAccountsDescription, @NonNull TextView autopayAccountsHeader,
      @NonNull RecyclerView autopayAccountsList, @NonNull View autopayAccountsListDivider,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.autopayAccountsDescription = autopayAccountsDescription;
    this.autopayAccountsHeader = autopayAccountsHeader;
    this.autopayAccountsList = autopayAccountsList;
    this.autopayAccountsListDivider = autopayAccountsListDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAutopayAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAutopayAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_autopay_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAutopayAccountsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Lookups follow alphabetical id order, so if both the header and the toolbar are missing, the
    // message names autopay_accounts_header.
    missingId: {
      id = R.id.autopay_accounts_description;
      TextView autopayAccountsDescription = ViewBindings.findChildViewById(rootView, id);
      if (autopayAccountsDescription == null) {
        break missingId;
      }

      id = R.id.autopay_accounts_header;
      TextView autopayAccountsHeader = ViewBindings.findChildViewById(rootView, id);
      if (autopayAccountsHeader == null) {
        break missingId;
      }

      id = R.id.autopay_accounts_list;
      RecyclerView autopayAccountsList = ViewBindings.findChildViewById(rootView, id);
      if (autopayAccountsList == null) {
        break missingId;
      }

      id = R.id.autopay_accounts_list_divider;
      View autopayAccountsListDivider = ViewBindings.findChildViewById(rootView, id);
      if (autopayAccountsListDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under R.id.toolbar is accepted only if it is a WecToolbar; a view of another
      // class there fails with ClassCastException rather than the missing-view exception.
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout root is one.
      return new FragmentViewAutopayAccountsBinding((LinearLayout) rootView,
          autopayAccountsDescription, autopayAccountsHeader, autopayAccountsList,
          autopayAccountsListDivider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
