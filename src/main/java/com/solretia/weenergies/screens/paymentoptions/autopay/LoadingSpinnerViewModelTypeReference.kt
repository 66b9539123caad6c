/*
 * Type token for LoadingSpinnerViewModel, which the view model factory in this package uses to
 * resolve the spinner.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.TypeReference

class LoadingSpinnerViewModelTypeReference: TypeReference<LoadingSpinnerViewModel>()
