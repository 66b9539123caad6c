/*
 * Subclasses Kodein's TypeReference so AccountNicknameViewModel's full type survives to runtime
 * for binding lookups.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameViewModel
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class AccountNicknameViewModelBindingTypeRef : TypeReference<AccountNicknameViewModel>()
