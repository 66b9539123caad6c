/*
 * Captures AddBankAccountViewModel as a generic type token for Kodein binding keys.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class AddBankAccountViewModelBindingTypeRef: TypeReference<AddBankAccountViewModel>()
