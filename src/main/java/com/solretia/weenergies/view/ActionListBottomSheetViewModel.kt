/*
 * Holds a fixed list of actions for a bottom sheet and hands it to the view as a Single. On a tap
 * it emits the action and its index through the navigator, then emits a request to dismiss the
 * sheet.
 */
package com.solretia.weenergies.view

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.utils.NavigatorProcessor
import io.reactivex.Single

class ActionListBottomSheetViewModel(
    private val actions: List<UiListAction>
) : BaseViewModel<ActionListBottomSheetViewModel>() {

    val navigator = Navigator()

    val actionList = Single.fromCallable { actions.uiModelSuccess }

    fun onClick(itemClicked: UiListAction) {
        // indexOf compares with equals, so if two actions are equal the first index is reported,
        // and an action not in the list gives -1.
        val position = actions.indexOf(itemClicked)
        navigator.launchAction.onNext(
            (position to itemClicked).uiModelSuccess
        )
        navigator.dismissSheet.onNext(uiModelUnit)
    }

    class Navigator : BaseNavigator<Navigator>() {
        val launchAction = NavigatorProcessor.create<Either<UIError, Pair<Int, UiListAction>>>()
        val dismissSheet = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
