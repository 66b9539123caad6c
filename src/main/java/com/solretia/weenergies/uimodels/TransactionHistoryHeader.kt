/*
 * A transaction history row that carries an id and a title string resource.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes

data class TransactionHistoryHeader(override val id: String, @StringRes val titleResourceId: Int) :
    TransactionHistoryListItem(id)
