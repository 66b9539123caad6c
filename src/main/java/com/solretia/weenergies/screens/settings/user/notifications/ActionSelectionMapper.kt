/*
 * Pairs the incoming index with the contact action list given at construction and drops the
 * UiListAction, so every selection maps to that same list.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfoActionList
import com.solretia.weenergies.view.UiListAction

class ActionSelectionMapper(
    private val actionList: UiContactInfoActionList
) : (Pair<Int, UiListAction>) -> Pair<Int, UiContactInfoActionList> {

    override fun invoke(actionPair: Pair<Int, UiListAction>): Pair<Int, UiContactInfoActionList> =
        actionPair.first to actionList
}
