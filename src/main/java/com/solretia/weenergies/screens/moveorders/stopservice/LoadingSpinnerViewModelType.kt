/*
 * Kodein type token capturing LoadingSpinnerViewModel so it can be bound or looked up.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

class LoadingSpinnerViewModelType : TypeReference<LoadingSpinnerViewModel>()
