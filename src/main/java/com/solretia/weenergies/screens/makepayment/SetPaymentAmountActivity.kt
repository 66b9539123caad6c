package com.solretia.weenergies.screens.makepayment

/**
 * Must stay unique and unchanged so that lookups by this tag find the dialog.
 */
private const val PAYMENT_ARRANGEMENT_DIALOG_TAG = "pa_dialog"
