/*
 * Subclassing Kodein's TypeReference captures LoadingSpinnerViewModel as a type token for binding
 * and retrieval.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

class LoadingSpinnerViewModelReference: TypeReference<LoadingSpinnerViewModel>()
