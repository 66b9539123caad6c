/*
 * Singleton PaymentOptionCard instance, created with the string automatic_payments.
 */
package com.solretia.weenergies.models

object AutoPayCard: PaymentOptionCard(
  "automatic_payments"
)
