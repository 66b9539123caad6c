/*
 * Common base for the single- and multiple-appointment row holders, each binding one ServiceOrder
 * into the given layout.
 */
package com.solretia.weenergies.screens.appointments

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.models.ServiceOrder

sealed class AppointmentViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : BaseViewHolder<ServiceOrder>(parent, layoutId)
