/*
 * Lists card brands whose display names act as keys into Stripe's Card.BRAND_RESOURCE_MAP to find
 * an icon; Google Pay instead gets a bundled logo.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import com.stripe.android.model.Card
import com.solretia.weenergies.R

enum class UIPaymentCardType(val description: String) {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    DISCOVER("Discover"),
    DINERS_CLUB("Diners Club"),
    JCB("JCB"),
    UNION_PAY("UnionPay"),
    GOOGLE_PAY("GOOGLE PAY"),
    UNKNOWN("Unknown");

    @DrawableRes
    fun getImageId(): Int {
        return if (description != GOOGLE_PAY.description) {
            // A name missing from the map yields icon id 0.
            Card.BRAND_RESOURCE_MAP[description] ?: 0
        } else {
            R.drawable.ic_google_pay_logo
        }
    }

}
