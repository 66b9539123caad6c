/*
 * Carries the BannerCardDataStore type into the banner card's first container lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.BannerCardDataStore
import org.kodein.di.TypeReference

internal class BannerCardViewModelProviderRef1 : TypeReference<BannerCardDataStore>() {}
