/*
 * Checks a routing number by length alone and reports the outcome through Navigator.exitScreen. A
 * valid number emits a Right unit model; an invalid one emits a Left holding a form validation
 * error. The subscriber then shows the error or moves on.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.toUiFormValidationError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource

// Routing number validation
private const val ROUTING_NUMBER_LENGTH = 9

class RoutingNumberViewModel : BaseViewModel<RoutingNumberViewModel>() {

    val navigator = Navigator()

    /**
     * For example, "12345678" has 8 characters and gets the inline error, while "123456789"
     * passes.
     */
    fun onSubmitClick(routingNumber: String) {
        if (routingNumber.isValidRoutingNumber()) {
            navigator.exitScreen.onNext(getUiModelUnit())
        } else {
            navigator.exitScreen.onNext(getUiModelError(StringResource(R.string.routing_number_inline_error).toUiFormValidationError()))
        }
    }

    private fun String.isValidRoutingNumber(): Boolean {
        // Only the length is compared, so any nine characters, letters included, count as valid.
        return length == ROUTING_NUMBER_LENGTH
    }

    class Navigator : BaseNavigator<RoutingNumberViewModel.Navigator>() {
        val exitScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
