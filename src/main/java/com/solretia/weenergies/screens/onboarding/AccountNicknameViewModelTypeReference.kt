/*
 * Subclassing TypeReference keeps the AccountNicknameViewModel type argument available at runtime.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameViewModel
import org.kodein.di.TypeReference

class AccountNicknameViewModelTypeReference : TypeReference<AccountNicknameViewModel>()
