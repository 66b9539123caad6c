/*
 * Carries the FrcActionNavigator type into the banner card's third container lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.models.FrcActionNavigator
import org.kodein.di.TypeReference

internal class BannerCardViewModelProviderRef3 : TypeReference<FrcActionNavigator>() {}
