/*
 * Turns Kodein's no-argument binding context into a new ContactUpdateReminderDataStoreImpl, so
 * this object can serve as the function that creates that store.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ContactUpdateReminderDataStoreImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object ContactUpdateReminderDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> ContactUpdateReminderDataStoreImpl {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ContactUpdateReminderDataStoreImpl {
        return ContactUpdateReminderDataStoreImpl(kodein.instance())
    }
}
