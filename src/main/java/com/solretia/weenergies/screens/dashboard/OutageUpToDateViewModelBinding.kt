/*
 * Builds an OutageUpToDateViewModel, resolving six arguments from Kodein and fixing the other two.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.outages.OutageUpToDateViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

/**
 * Every instance gets NotificationType.OUTAGE_ALERT as the fifth argument and the same string as
 * the seventh, because those are literals rather than lookups.
 */
internal val OUTAGE_UP_TO_DATE_VIEW_MODEL: DKodeinAware.() -> OutageUpToDateViewModel = {
    OutageUpToDateViewModel(
        instance(),
        instance(),
        instance(),
        instance(),
        NotificationType.OUTAGE_ALERT,
        instance(),
        "mgu",
        instance()
    )
}
