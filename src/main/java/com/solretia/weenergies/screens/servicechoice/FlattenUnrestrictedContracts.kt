/*
 * Collects the contracts of every customer whose access isn't restricted into one flat list in
 * customer order; restricted customers add nothing.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.Customer

internal object FlattenUnrestrictedContracts : (List<Customer>) -> List<AccountKey> {
    override fun invoke(customers: List<Customer>): List<AccountKey> {
        return customers
            .filter { !it.isRestrictedAccess }
            .flatMap { it.contracts }
    }
}
