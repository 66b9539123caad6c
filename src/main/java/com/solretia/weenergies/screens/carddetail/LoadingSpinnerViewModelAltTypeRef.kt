/*
 * Type token for LoadingSpinnerViewModel; each token class here names the same type.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.TypeReference

class LoadingSpinnerViewModelAltTypeRef: TypeReference<LoadingSpinnerViewModel>()
