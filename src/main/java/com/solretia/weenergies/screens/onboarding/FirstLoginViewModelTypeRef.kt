/*
 * Captures the same FirstLoginViewModel type as FirstLoginViewModelBindingTypeRef, for use with
 * Kodein's TT.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginViewModel
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class FirstLoginViewModelTypeRef : TypeReference<FirstLoginViewModel>()
