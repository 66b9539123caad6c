/*
 * Carries the string resource id used as a call dialog's title.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes

data class CallDialogUiModel(@StringRes val title: Int)
