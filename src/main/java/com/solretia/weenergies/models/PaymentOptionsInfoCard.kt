/*
 * Singleton payment-option card constructed with the key "payment_options_2".
 */
package com.solretia.weenergies.models

object PaymentOptionsInfoCard : PaymentOptionCard("payment_options_2")
