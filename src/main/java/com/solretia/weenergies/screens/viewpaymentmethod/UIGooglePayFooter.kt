/*
 * Single Google Pay footer entry holding its description string resource.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import com.solretia.weenergies.R

object UIGooglePayFooter: UIPaymentListItem() {
   val description = R.string.card_footer_google_pay
}
