/*
 * Enumerates the three kinds of payment method that a choice can fall under.
 */
package com.solretia.weenergies.models

enum class PaymentMethodType {
    CARD,
    BANK,
    GOOGLE
}
