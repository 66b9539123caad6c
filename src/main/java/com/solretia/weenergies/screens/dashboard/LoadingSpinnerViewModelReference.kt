/*
 * Gives Kodein a runtime type token for resolving LoadingSpinnerViewModel instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.TypeReference

class LoadingSpinnerViewModelReference : TypeReference<LoadingSpinnerViewModel>()
