/*
 * Sealed root type for bill comparison entries, declaring no members of its own.
 */
package com.solretia.weenergies.uimodels

sealed class BillComparisonItem()
