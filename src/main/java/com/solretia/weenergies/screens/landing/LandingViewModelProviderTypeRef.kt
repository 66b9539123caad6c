/*
 * Kodein type token for LandingViewModel, the same type as LandingViewModelBindTypeRef.
 */
package com.solretia.weenergies.screens.landing

import org.kodein.di.TypeReference

class LandingViewModelProviderTypeRef : TypeReference<LandingViewModel>()
