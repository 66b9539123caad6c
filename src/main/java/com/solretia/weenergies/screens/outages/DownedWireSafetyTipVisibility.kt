/*
 * Maps whether the downed-wire option is selected to an Android view visibility wrapped as a UI
 * success. It gives VISIBLE when selected and GONE otherwise, so the hidden tip takes no layout
 * space.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object DownedWireSafetyTipVisibility : (Boolean) -> Either<UIError, Int> {
    override fun invoke(isSelected: Boolean): Either<UIError, Int> {
        return if (isSelected) {
            getUiModelSuccess(View.VISIBLE)
        } else {
            getUiModelSuccess(View.GONE)
        }
    }
}
