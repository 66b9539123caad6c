/*
 * Edit results that also carry labels for a delete modal: each subclass sets the title and
 * message, while the OK and cancel labels are shared by all.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

sealed class UiEditContactResultWithModal(uiResult: Int) : UiEditContactResult(uiResult) {
    abstract val deleteModalTitleRes: StringResource
    abstract val deleteModalMessageRes: StringResource
    val deleteModalOk = StringResource(R.string.general_ok)
    val deleteModalCancel = StringResource(R.string.general_cancel)
}
