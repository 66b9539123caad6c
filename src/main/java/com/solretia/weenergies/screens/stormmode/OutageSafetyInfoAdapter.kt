/*
 * Lists outage safety cards, keyed by their index, and gives every view holder the same sizing
 * text and learn-more click listener.
 */
package com.solretia.weenergies.screens.stormmode

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

class OutageSafetyInfoAdapter(
    private val learnMoreClickListener: (Int) -> Unit,
    private val sizingText: String
) :
    SimpleListAdapter<OutageSafetyInfoCard, Int, OutageSafetyCardViewHolder>(OutageSafetyInfoCard::index) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutageSafetyCardViewHolder {
        return OutageSafetyCardViewHolder(parent, sizingText, learnMoreClickListener)
    }
}
