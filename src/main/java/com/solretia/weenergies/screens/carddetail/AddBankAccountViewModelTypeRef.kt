/*
 * Type token for AddBankAccountViewModel, used to key Kodein lookups.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class AddBankAccountViewModelTypeRef: TypeReference<AddBankAccountViewModel>()
