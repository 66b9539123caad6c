package com.solretia.weenergies.screens.billdetails.history

/**
 * Bundle keys; renaming one breaks reads of values stored under the old key.
 */
private const val KEY_SELECTED_BILL = "selected_bill"
private const val KEY_ACCOUNT_NAME = "account_name"
