/*
 * Another distinct token class for LoadingSpinnerViewModel, with the identical type argument as
 * its siblings.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.TypeReference

class LoadingSpinnerViewModelOtherTypeRef: TypeReference<LoadingSpinnerViewModel>()
