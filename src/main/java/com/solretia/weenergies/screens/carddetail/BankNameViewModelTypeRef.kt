/*
 * Type token whose captured generic argument lets Kodein identify BankNameViewModel.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class BankNameViewModelTypeRef : TypeReference<BankNameViewModel>()
