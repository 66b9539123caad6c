/*
 * Validation failures expressed as DataError values; the only case is a data-free object.
 */
package com.solretia.weenergies.datastore

// ------------ Validation Errors -------------------------------------------------------------- //

sealed class NotificationValidationError : DataError() {

    /**
     * A singleton object, so it is compared by identity and carries no detail.
     */
    object BudgetBillingAdjustmentNoContacts : NotificationValidationError()

}
