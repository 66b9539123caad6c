/*
 * Serves a fixed, pre-built list of fragments to a ViewPager2 by position, with the page count
 * equal to the list size.
 */
package com.solretia.weenergies.screens.outages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class GasLeakFragmentAdapter(fa: FragmentActivity, val items: List<Fragment>): FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }
}
