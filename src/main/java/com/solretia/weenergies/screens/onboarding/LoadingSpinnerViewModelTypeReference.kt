/*
 * Type token capturing LoadingSpinnerViewModel so Kodein lookups keep the full type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

internal class LoadingSpinnerViewModelTypeReference : TypeReference<LoadingSpinnerViewModel>()
