/*
 * Builds a BillsDataStoreWithSelectionImpl by resolving its accounts store, bill store and remote
 * config service from the Kodein context. The three lookups are passed in the order of the
 * constructor's parameters.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.BillsDataStoreWithSelectionImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object BillsDataStoreWithSelectionBinding : (NoArgSimpleBindingKodein<*>) -> BillsDataStoreWithSelectionImpl {
    /**
     * Only the BillDataStore lookup carries a tag: it must come from the binding tagged
     * "TAG_BILL_DATA_STORE". The other two use null, which selects the untagged binding. Kodein
     * throws if any binding is missing.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): BillsDataStoreWithSelectionImpl =
        BillsDataStoreWithSelectionImpl(
            kodein.dkodein.Instance(TT(BillsDataStoreWithSelectionAccountsDataStoreTypeRef()), null),
            kodein.dkodein.Instance(TT(BillsDataStoreWithSelectionBillDataStoreTypeRef()), "TAG_BILL_DATA_STORE"),
            kodein.dkodein.Instance(TT(BillsDataStoreWithSelectionRemoteConfigServiceTypeRef()), null)
        )
}
