package com.solretia.weenergies.screens.usage

/**
 * From 13 bills, ComparisonBills gets chunks of 12 and 1, giving two entries.
 */
private const val MIN_BILLS_FOR_COMPARISON = 13
