/*
 * Captures the NetworkService type at runtime so Kodein can bind or resolve it.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.service.NetworkService
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class KodeinTwelveNetworkServiceTypeRef : TypeReference<NetworkService>()
