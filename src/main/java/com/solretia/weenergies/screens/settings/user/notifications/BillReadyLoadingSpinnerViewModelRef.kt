/*
 * Wraps LoadingSpinnerViewModel as a generic type argument, which TT turns into a lookup token for
 * the bill-ready binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

class BillReadyLoadingSpinnerViewModelRef : TypeReference<LoadingSpinnerViewModel>()
