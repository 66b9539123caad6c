/*
 * Singleton payment-option card constructed with the key "payment_options".
 */
package com.solretia.weenergies.models

object PaymentOptionsManageCard : PaymentOptionCard("payment_options")
