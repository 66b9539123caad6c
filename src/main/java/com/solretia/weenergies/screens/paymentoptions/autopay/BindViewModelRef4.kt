/*
 * Subclassing TypeReference keeps AutopayAccountSelectionViewModel as a runtime type token for
 * Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import org.kodein.di.TypeReference

private class BindViewModelRef4 : TypeReference<AutopayAccountSelectionViewModel>()
