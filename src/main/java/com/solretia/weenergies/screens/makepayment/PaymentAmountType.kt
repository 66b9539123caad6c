/*
 * Lists the payment amount options, each with a keyword used to look it up and a string resource
 * for its label, plus a shorter name for analytics.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.R

import timber.log.Timber

enum class PaymentAmountType(val keyword: String, val resourceId: Int) {

  AMOUNT_DUE("amount_due", R.string.make_payment_amount_option_due),
  MIN_AMOUNT_DUE("min_amount_due", R.string.make_payment_amount_option_minimum_due),
  DOWN_PAYMENT("down_payment", R.string.make_payment_amount_option_down_payment),
  OTHER_AMOUNT("other_amount", R.string.make_payment_amount_option_other);

  fun forAnalytics(): String = when (this) {
    AMOUNT_DUE -> "total"
    MIN_AMOUNT_DUE -> "minimum"
    DOWN_PAYMENT -> "down"
    OTHER_AMOUNT -> "custom"
  }

  companion object {
    /**
     * A null or unknown keyword falls back to AMOUNT_DUE and is logged at debug level; for example
     * "full" gives AMOUNT_DUE.
     */
    operator fun invoke(keyword: String?): PaymentAmountType =
      values().find { it.keyword == keyword }
        ?: AMOUNT_DUE
          .also { Timber.d("Encountered an unknown PaymentAmountType keyword: $keyword") }
  }
}
