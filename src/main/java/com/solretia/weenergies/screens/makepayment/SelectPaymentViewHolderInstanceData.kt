/*
 * Carries the parent view and payment flags given to each view holder factory.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup

data class SelectPaymentViewHolderInstanceData(
    val parent: ViewGroup,
    val isStripeEnabled : Boolean,
    val isBankAccountEnabled: Boolean,
)
