/*
 * Subclassing TypeReference keeps ManageAutopayAccountsViewModel as a runtime type token for
 * Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import org.kodein.di.TypeReference

private class BindViewModelRef1 : TypeReference<ManageAutopayAccountsViewModel>()
