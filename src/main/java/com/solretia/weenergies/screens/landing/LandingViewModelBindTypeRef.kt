/*
 * Kodein type token for LandingViewModel, the same type as LandingViewModelProviderTypeRef.
 */
package com.solretia.weenergies.screens.landing

import org.kodein.di.TypeReference

class LandingViewModelBindTypeRef : TypeReference<LandingViewModel>()
