/*
 * Kodein type reference that MoveServiceViewModelBinding uses to resolve its
 * LoadingSpinnerViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

class LoadingSpinnerViewModelTypeRef : TypeReference<LoadingSpinnerViewModel>()
