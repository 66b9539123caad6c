/*
 * Kodein type reference to LoadingSpinnerViewModel, capturing the same type as
 * LoadingSpinnerViewModelTypeRef.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

class CallCustomerLoadingSpinnerViewModelTypeRef : TypeReference<LoadingSpinnerViewModel>()
