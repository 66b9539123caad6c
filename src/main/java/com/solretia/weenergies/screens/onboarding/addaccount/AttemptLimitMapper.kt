/*
 * Replaces any error with UnableToFindAccountMultiple once the model's attempt count reaches 3,
 * and otherwise passes it through unchanged.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.base.UIError

internal class AttemptLimitMapper(private val model: AccountSetupViewModel) : (UIError) -> UIError {
    override fun invoke(it: UIError) =
        if (model.numAttempts >= 3) UIError.UnableToFindAccountMultiple else it
}
