/*
 * Subclassing TypeReference preserves LoadingSpinnerViewModel as a runtime type key for Kodein.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.TypeReference

class LoadingSpinnerViewModelRef : TypeReference<LoadingSpinnerViewModel>()
