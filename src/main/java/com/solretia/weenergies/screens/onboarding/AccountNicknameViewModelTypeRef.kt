/*
 * Captures the same AccountNicknameViewModel type as AccountNicknameViewModelBindingTypeRef, for
 * use with Kodein's TT.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameViewModel
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class AccountNicknameViewModelTypeRef : TypeReference<AccountNicknameViewModel>()
