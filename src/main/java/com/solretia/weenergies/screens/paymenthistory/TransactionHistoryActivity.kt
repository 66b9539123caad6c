/*
 * Private tag strings for dialogs and an account id key.
 */
package com.solretia.weenergies.screens.paymenthistory

private const val DIALOG_TAG = "Dialog"
private const val BOTTOM_SHEET_DIALOG_TAG = "Bottom Sheet dialog tag"
private const val ACCOUNT_ID_KEY = "Account ID"
