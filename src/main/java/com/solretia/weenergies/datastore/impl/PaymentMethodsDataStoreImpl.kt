package com.solretia.weenergies.datastore.impl

private const val DEFAULT_CONVENIENCE_FEE = 2.50

/**
 * The general limit and the ACH limit are read under separate keys.
 */
private const val LIMIT_KEY = "limit"
private const val ACH_LIMIT_KEY = "ach_limit"
