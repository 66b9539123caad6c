/*
 * Carries the RemoteConfigService type into the payment arrangement banner's third container
 * lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

internal class BannerPaymentArrangementViewModelProviderRef3 : TypeReference<RemoteConfigService>() {

}
