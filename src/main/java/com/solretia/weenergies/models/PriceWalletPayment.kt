/*
 * Wallet payment variant that carries only a total price, as a Double.
 */
package com.solretia.weenergies.models

data class PriceWalletPayment(val totalPrice: Double) : WalletPayment()
