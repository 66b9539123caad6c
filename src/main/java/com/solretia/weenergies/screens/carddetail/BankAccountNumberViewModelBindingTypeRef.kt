/*
 * Type token whose captured generic argument lets Kodein identify BankAccountNumberViewModel.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class BankAccountNumberViewModelBindingTypeRef : TypeReference<BankAccountNumberViewModel>()
