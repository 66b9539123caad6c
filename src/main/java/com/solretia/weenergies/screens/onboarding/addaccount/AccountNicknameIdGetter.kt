/*
 * Function object that returns a nickname list item's id string.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

internal object AccountNicknameIdGetter : (AccountNicknameListItem) -> String? {
    override fun invoke(accountNicknameItem: AccountNicknameListItem): String =
        accountNicknameItem.id
}
