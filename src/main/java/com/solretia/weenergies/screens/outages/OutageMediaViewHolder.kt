/*
 * Sealed base for outage media holders: each subclass supplies its layout and reaches the shared
 * action handler through the protected action property.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup

import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.uimodels.OutageMedia
import com.solretia.weenergies.uimodels.OutageMediaActions

sealed class OutageMediaViewHolder<T : OutageMedia>(
    parent: ViewGroup,
    layoutId: Int,
    protected val action: OutageMediaActions
) : BaseViewHolder<T>(parent, layoutId) {

}
