/*
 * Sealed base for transaction history rows, each carrying an id that subclasses override.
 */
package com.solretia.weenergies.uimodels

sealed class TransactionHistoryListItem(open val id: String)
