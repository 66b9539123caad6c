/*
 * Captures AutopayAccountSelectionViewModel as a runtime generic type for Kodein lookups.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

class AutopayAccountSelectionViewModelTypeRef6: org.kodein.di.TypeReference<com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountSelectionViewModel>()
