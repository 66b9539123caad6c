/*
 * Applies the status item filter inside a result wrapper. A success list is filtered, while an
 * error passes through unchanged and the filter is never called.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.AccountStatusListItem

internal object AccountStatusItemMapper :
    Function1<Either<UIError, List<AccountStatusListItem>>, Either<UIError, List<AccountStatusListItem>>>{
    override fun invoke(wrapper: Either<UIError, List<AccountStatusListItem>>): Either<UIError, List<AccountStatusListItem>> {
        return wrapper.map(AccountStatusItemFilter)
    }

}
