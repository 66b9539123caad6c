/*
 * Captures LoadingSpinnerViewModel as a runtime type token, kept because the superclass's generic
 * argument is recorded.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

internal class NineLoadingSpinnerViewModelType : TypeReference<LoadingSpinnerViewModel>()
