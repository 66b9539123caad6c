/*
 * Type token capturing the same BankNameViewModel type as BankNameViewModelTypeRef.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class BankNameViewModelTypeRefBinding : TypeReference<BankNameViewModel>()
