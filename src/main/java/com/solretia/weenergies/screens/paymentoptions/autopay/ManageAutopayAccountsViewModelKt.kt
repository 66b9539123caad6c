/*
 * Holds the key under which the autopay account list source is stored.
 */
@file:JvmName("ManageAutopayAccountsViewModelKt")

package com.solretia.weenergies.screens.paymentoptions.autopay

internal const val ACCOUNTS_LIST_KEY = "Accounts list"
