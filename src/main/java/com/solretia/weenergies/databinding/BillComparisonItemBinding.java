/*
 * Gives typed access to the five views that bill_comparison_item adds to a host view. The only
 * inflate overload needs that host: it inflates the layout into the host and then runs bind on the
 * host. bind looks the views up in field order and throws as soon as one is missing, so each field
 * of a returned binding is set.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.BillComparisonItemValueView;

/**
 * The root is the BillComparisonItem the layout is merged into, not a new view. getRoot returns
 * that parent.
 */
public final class BillComparisonItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BillComparisonItemValueView billAmount;

  @NonNull
  public final BillComparisonItemValueView billTemperature;

  @NonNull
  public final TextView month;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView year;

  private BillComparisonItemBinding(@NonNull View rootView,
      @NonNull BillComparisonItemValueView billAmount,
      @NonNull BillComparisonItemValueView billTemperature, @NonNull TextView month,
      @NonNull View separator, @NonNull TextView year) {
    this.rootView = rootView;
    this.billAmount = billAmount;
    this.billTemperature = billTemperature;
    this.month = month;
    this.separator = separator;
    this.year = year;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BillComparisonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not bind Java callers, so a null parent is stopped here with a message
    // naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent. The return value is not
    // kept because bind is given the parent directly.
    inflater.inflate(R.layout.bill_comparison_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BillComparisonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set before each lookup, a break leaves it on the missing view. For example, if
    // separator is absent, the error names separator even though the amount, temperature and month
    // views were found.
    missingId: {
      id = R.id.bill_amount;
      BillComparisonItemValueView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }

      id = R.id.bill_temperature;
      BillComparisonItemValueView billTemperature = ViewBindings.findChildViewById(rootView, id);
      if (billTemperature == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // There is no cast here, so any kind of view that holds these children can act as the root.
      return new BillComparisonItemBinding(rootView, billAmount, billTemperature, month, separator,
          year);
    }
    // The resource name of the ID that failed its lookup goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
