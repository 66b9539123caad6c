/*
 * Captures MakePaymentViewModel as a runtime type token, via TypeReference, for Kodein.
 */
package com.solretia.weenergies.screens.makepayment

import org.kodein.di.TypeReference

class MakePaymentViewModelRef : TypeReference<MakePaymentViewModel>()
