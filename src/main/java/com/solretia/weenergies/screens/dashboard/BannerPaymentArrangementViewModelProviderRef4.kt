/*
 * Carries the UserSettings type into the payment arrangement banner's fourth container lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

internal class BannerPaymentArrangementViewModelProviderRef4 : TypeReference<UserSettings>() {
}
