/*
 * Builds an OutagesEnrollCampaignsDataStoreImpl whose only dependency, UserSettings, is fetched
 * untagged from the Kodein container. The fetch happens on every call, and each call yields a new
 * instance.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.OutagesEnrollCampaignsDataStoreImpl
import com.solretia.weenergies.settings.UserSettings

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object OutagesEnrollCampaignsDataStoreFactory :
(NoArgSimpleBindingKodein<*>) -> OutagesEnrollCampaignsDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): OutagesEnrollCampaignsDataStoreImpl =
        OutagesEnrollCampaignsDataStoreImpl(
            userSettings = kodein.instance<UserSettings>()
        )
}
