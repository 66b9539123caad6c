/*
 * Captures LoadingSpinnerViewModel as a Kodein type token through subclassing, for dependency
 * lookups.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.TypeReference

class LoadingSpinnerViewModelTypeReference() : TypeReference<LoadingSpinnerViewModel>()
