/*
 * Kodein type token carrying LoadingSpinnerViewModel for container lookups and bindings.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.TypeReference

class LoadingSpinnerViewModelTypeRef : TypeReference<LoadingSpinnerViewModel>()
