/*
 * Subclassing TypeReference keeps AutopayEnrollmentViewModel as a runtime type token for Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import org.kodein.di.TypeReference

private class BindViewModelRef10 : TypeReference<AutopayEnrollmentViewModel>()
