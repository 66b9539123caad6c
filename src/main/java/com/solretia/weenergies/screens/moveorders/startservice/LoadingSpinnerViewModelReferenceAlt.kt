/*
 * A second Kodein type token for LoadingSpinnerViewModel: it is a separate class but names the
 * same type.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

class LoadingSpinnerViewModelReferenceAlt: TypeReference<LoadingSpinnerViewModel>()
