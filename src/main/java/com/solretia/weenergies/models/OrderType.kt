/*
 * Closed set of four singleton cases, so `when` can be exhaustive.
 */
package com.solretia.weenergies.models

sealed class OrderType {
    object Autocomplete: OrderType()
    object NotScheduled: OrderType()
    object Scheduled: OrderType()
    object Completed: OrderType()
}
