/*
 * Wraps a nullable account as an Arrow Option, so null becomes None and any account becomes Some.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Option
import arrow.core.toOption

import com.solretia.weenergies.models.Account

internal object AccountToOption : Function1<Account?, Option<Account>> {
    override fun invoke(account: Account?): Option<Account> = account.toOption()
}
