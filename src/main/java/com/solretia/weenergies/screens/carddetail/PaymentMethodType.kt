/*
 * Separates a card payment method from a bank one.
 */
package com.solretia.weenergies.screens.carddetail

enum class PaymentMethodType {
    CARD,
    BANK
}
