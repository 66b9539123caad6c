/*
 * Sealed base type with no members, so a `when` over its subclasses can be exhaustive.
 */
package com.solretia.weenergies.models

sealed class WalletPayment {

}
