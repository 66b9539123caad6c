/*
 * Immutable value for one default pay arrangement, compared by all four fields.
 */
package com.solretia.weenergies.models

data class DefaultPayArrangement(val id: Int, val amount: Double, val count: Int, val isBestOffer: Boolean)
