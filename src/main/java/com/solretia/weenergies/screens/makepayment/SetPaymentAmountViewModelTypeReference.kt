/*
 * Carries the generic SetPaymentAmountViewModel type for Kodein lookups needing a TypeReference.
 */
package com.solretia.weenergies.screens.makepayment

import org.kodein.di.TypeReference

class SetPaymentAmountViewModelTypeReference : TypeReference<SetPaymentAmountViewModel>()
