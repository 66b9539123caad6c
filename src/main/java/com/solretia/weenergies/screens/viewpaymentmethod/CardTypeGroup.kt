/*
 * Names the three groups that payment methods fall under: bank, credit and Google Pay.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

enum class CardTypeGroup {
    BANK,
    CREDIT,
    GOOGLEPAY
}
