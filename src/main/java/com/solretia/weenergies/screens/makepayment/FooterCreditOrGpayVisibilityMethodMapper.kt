package com.solretia.weenergies.screens.makepayment

import android.view.View.GONE
import android.view.View.VISIBLE
import com.solretia.weenergies.models.PaymentMethod

/**
 * Returns an Android View visibility constant, GONE or VISIBLE, for the payment footer.
 */
internal object FooterCreditOrGpayVisibilityMethodMapper : (PaymentMethod?) -> Int {
    override fun invoke(method: PaymentMethod?): Int {
        // Only a known, non-bank card type shows the footer
        val cardType = method?.cardType ?: return GONE
        return if (cardType.isBank) GONE else VISIBLE
    }
}
