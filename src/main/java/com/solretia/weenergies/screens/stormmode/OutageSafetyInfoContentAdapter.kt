/*
 * Binds UIOutageSafetyBundle items to OutageSafetyInfoViewHolder rows through SimpleListAdapter,
 * forwarding learn-more taps as a position.
 */
package com.solretia.weenergies.screens.stormmode

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

/**
 * Each bundle's toString supplies the String value the base adapter takes.
 */
class OutageSafetyInfoContentAdapter(private val learnMoreClickListener:(pos:Int)-> Unit) : SimpleListAdapter<UIOutageSafetyBundle, String, OutageSafetyInfoViewHolder>(
    UIOutageSafetyBundle::toString){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutageSafetyInfoViewHolder {
        return OutageSafetyInfoViewHolder(parent = parent, learnMoreClickListener = learnMoreClickListener)
    }
}
