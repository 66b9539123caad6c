/*
 * Captures AutopayEnrollmentViewModel as a full generic type for a Kodein lookup.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import org.kodein.di.TypeReference

private class BindViewModelRef12 : TypeReference<AutopayEnrollmentViewModel>()
