/*
 * Captures LoadingSpinnerViewModel as a runtime-readable generic supertype for Kodein type
 * lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

class LoadingSpinnerViewModelTypeReference:
    TypeReference<LoadingSpinnerViewModel>()
