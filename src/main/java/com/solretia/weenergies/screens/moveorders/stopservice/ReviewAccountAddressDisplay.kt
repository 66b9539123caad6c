/*
 * Wraps an account's displayAddress as raw text; ReviewAccountAddress applies it on its success
 * branch.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal val ReviewAccountAddressDisplay: (Account) -> StringResource = { account: Account ->
    StringResource.wrap(account.displayAddress)
}
