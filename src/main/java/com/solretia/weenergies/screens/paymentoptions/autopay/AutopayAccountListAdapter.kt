/*
 * Builds rows for the autopay account list. The identity function given to SimpleListAdapter makes
 * each item its own display model, and every view holder gets the click callback.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.view.ViewGroup

import com.solretia.weenergies.utils.SimpleListAdapter

internal class AutopayAccountListAdapter(
    private val itemClickListener: (UIAutopayAccountListItem) -> Unit
) : SimpleListAdapter<UIAutopayAccountListItem, UIAutopayAccountListItem, AutopayAccountViewHolder>(
    { it }
) {
    // viewType is ignored, so every row uses the same AutopayAccountViewHolder.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AutopayAccountViewHolder {
        return AutopayAccountViewHolder(parent, itemClickListener)
    }
}
