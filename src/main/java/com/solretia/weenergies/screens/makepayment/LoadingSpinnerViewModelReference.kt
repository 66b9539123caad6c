/*
 * Captures the LoadingSpinnerViewModel type as a Kodein TypeReference.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

private class LoadingSpinnerViewModelReference : TypeReference<LoadingSpinnerViewModel>()
