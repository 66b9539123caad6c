/*
 * Type token for LoadingSpinnerViewModel, passed to TT when AddBankAccountViewModelProvider
 * resolves it.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.TypeReference

class LoadingSpinnerViewModelTypeRef: TypeReference<LoadingSpinnerViewModel>()
