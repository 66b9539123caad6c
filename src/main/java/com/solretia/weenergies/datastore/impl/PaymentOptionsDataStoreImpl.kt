package com.solretia.weenergies.datastore.impl

/**
 * Private to this file, so no code outside it can read this key.
 */
private const val AUTOPAY_ACCT_ID = "autopay_acct_id"
