/*
 * Single bank header entry holding its title string resource for display.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import com.solretia.weenergies.R

object UIBankCardHeader: UIPaymentListItem() {
    val titleId = R.string.card_header_bank
}
