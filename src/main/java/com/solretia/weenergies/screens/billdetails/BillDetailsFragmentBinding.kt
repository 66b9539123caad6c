/*
 * Exposes the generated FragmentBillDetailsBinding bind function as a reusable View-to-binding
 * function object.
 */
package com.solretia.weenergies.screens.billdetails

import android.view.View
import com.solretia.weenergies.databinding.FragmentBillDetailsBinding

private object BillDetailsFragmentBinding : (View) -> FragmentBillDetailsBinding by FragmentBillDetailsBinding::bind
