/*
 * Type reference whose subclass keeps LoadingSpinnerViewModel available after generic erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

internal class ProviderNineRef8 : TypeReference<LoadingSpinnerViewModel>()
