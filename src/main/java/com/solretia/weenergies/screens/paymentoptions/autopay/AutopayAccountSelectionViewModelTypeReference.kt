/*
 * Type token that carries the full type of AutopayAccountSelectionViewModel for Kodein lookups.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import org.kodein.di.TypeReference

class AutopayAccountSelectionViewModelTypeReference: TypeReference<AutopayAccountSelectionViewModel>()
