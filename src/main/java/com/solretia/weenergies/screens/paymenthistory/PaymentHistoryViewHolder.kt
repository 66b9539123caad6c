/*
 * Common base for both payment history row holders. It fixes the bound item type to
 * TransactionHistoryListItem, so the adapter can return either holder.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.view.ViewGroup
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.uimodels.TransactionHistoryListItem

internal abstract class PaymentHistoryViewHolder(parent: ViewGroup, layoutId: Int) : BaseViewHolder<TransactionHistoryListItem>(parent, layoutId)
