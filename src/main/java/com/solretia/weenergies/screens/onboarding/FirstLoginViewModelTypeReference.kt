/*
 * Subclassing TypeReference keeps the FirstLoginViewModel type argument available at runtime.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginViewModel
import org.kodein.di.TypeReference

class FirstLoginViewModelTypeReference : TypeReference<FirstLoginViewModel>()
