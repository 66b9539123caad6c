/*
 * Subclassing TypeReference keeps the AccountSetupViewModel type argument available at runtime.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.AccountSetupViewModel
import org.kodein.di.TypeReference

class AccountSetupViewModelTypeReference : TypeReference<AccountSetupViewModel>()
