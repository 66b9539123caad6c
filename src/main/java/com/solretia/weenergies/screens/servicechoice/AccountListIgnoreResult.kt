/*
 * Swallows an account-list result, whether success or error, for a subscriber that needs no
 * reaction.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.base.UIError

internal object AccountListIgnoreResult : (Either<UIError, List<AccountListItem>>) -> Unit {
    override fun invoke(it: Either<UIError, List<AccountListItem>>) {
        /* ignore */
    }
}
