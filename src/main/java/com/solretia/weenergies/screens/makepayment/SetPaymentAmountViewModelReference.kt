/*
 * Captures the SetPaymentAmountViewModel type as a Kodein TypeReference.
 */
package com.solretia.weenergies.screens.makepayment

import org.kodein.di.TypeReference

private class SetPaymentAmountViewModelReference : TypeReference<SetPaymentAmountViewModel>()
