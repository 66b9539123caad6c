/*
 * Holds the card and ACH payment limits and a convenience fee.
 */
package com.solretia.weenergies.models

data class PaymentSpecifications(val cardLimit: Double, val achLimit: Double, val convenienceFee: Double)
