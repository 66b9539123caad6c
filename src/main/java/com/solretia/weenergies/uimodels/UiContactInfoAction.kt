/*
 * Fixed set of actions offered on a contact entry, each wrapping a list action labelled by a
 * string resource; delete uses the destructive style, edit and cancel the regular one.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.view.UiDestructiveListAction
import com.solretia.weenergies.view.UiListAction
import com.solretia.weenergies.view.UiRegularListAction

enum class UiContactInfoAction(val listAction: UiListAction) {
    EditContactInfoAction(UiRegularListAction(StringResource(R.string.general_edit))),
    DeleteContactInfoAction(UiDestructiveListAction(StringResource(R.string.general_delete))),
    CancelContactInfoAction(UiRegularListAction(StringResource(R.string.general_cancel)))
}
