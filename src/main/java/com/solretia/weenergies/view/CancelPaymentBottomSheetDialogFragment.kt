/*
 * A bottom sheet that asks the user to confirm cancelling a payment. Its two buttons push true
 * (proceed) or false (dismiss) into a PublishSubject exposed as proceedToCancelPayment. The sheet
 * is not dismissed within this class, and only clicks made after subscribing reach a subscriber.
 */
package com.solretia.weenergies.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.CancelPaymentBottomSheetDialogBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CancelPaymentBottomSheetDialogFragment : BottomSheetDialogFragment() {

  lateinit var binding: CancelPaymentBottomSheetDialogBinding

  private val _proceedToCancelPayment = PublishSubject.create<Boolean>()
  /**
   * Exposed as a plain Observable so that callers can subscribe to the choices but cannot emit
   * values into the subject.
   */
  val proceedToCancelPayment: Observable<Boolean> = _proceedToCancelPayment

  override fun onCreateView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    state: Bundle?
  ): View? = inflater
    .inflate(
      R.layout.cancel_payment_bottom_sheet_dialog,
      parent,
      false
    )
    .also {
      binding = CancelPaymentBottomSheetDialogBinding.bind(it)
      binding.proceedToCancelPaymentButton.setOnClickListener { proceedToNextCancelPaymentDialog() }
      binding.dismissButton.setOnClickListener { dismissCancelPaymentDialog() }
    }

  private fun dismissCancelPaymentDialog() {
    this._proceedToCancelPayment.onNext(false)
  }

  private fun proceedToNextCancelPaymentDialog() {
    this._proceedToCancelPayment.onNext(true)
  }
}
