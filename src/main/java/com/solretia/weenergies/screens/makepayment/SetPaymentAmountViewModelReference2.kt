/*
 * Captures the SetPaymentAmountViewModel type as a second TypeReference.
 */
package com.solretia.weenergies.screens.makepayment

import org.kodein.di.TypeReference

private class SetPaymentAmountViewModelReference2 : TypeReference<SetPaymentAmountViewModel>()
