/*
 * Kodein type token for LandingViewModel, used to resolve LandingActivity's viewModel.
 */
package com.solretia.weenergies.screens.landing

import org.kodein.di.TypeReference

class LandingViewModelTypeReference : TypeReference<LandingViewModel>()
