/*
 * Captures LoadingSpinnerViewModel as a runtime type token for the Usage view model binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

internal class UsageLoadingSpinnerViewModelType : TypeReference<LoadingSpinnerViewModel>()
