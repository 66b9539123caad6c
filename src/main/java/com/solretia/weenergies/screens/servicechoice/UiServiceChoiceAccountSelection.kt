package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.utils.StringResource

/**
 * UI model for acccount selection.
 */
data class UiServiceChoiceAccountSelection(val customerName: String,
                                           val accountCount: StringResource,
                                           val customerAccounts: List<AccountListItem>)
