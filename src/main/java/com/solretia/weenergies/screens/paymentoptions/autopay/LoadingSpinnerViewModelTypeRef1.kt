/*
 * Captures LoadingSpinnerViewModel as a runtime generic type for Kodein lookups.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

class LoadingSpinnerViewModelTypeRef1: org.kodein.di.TypeReference<com.solretia.weenergies.utils.LoadingSpinnerViewModel>()
