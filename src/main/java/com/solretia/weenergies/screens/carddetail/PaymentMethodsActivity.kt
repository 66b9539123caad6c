package com.solretia.weenergies.screens.carddetail

/**
 * Top-level private, so only code in this file can see it.
 */
private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 101
