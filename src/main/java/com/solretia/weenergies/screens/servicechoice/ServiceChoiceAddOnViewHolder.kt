package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.solretia.weenergies.base.BaseViewHolder

/**
 * Base ViewHolder for binding add on service offerings.
 */
sealed class ServiceChoiceAddOnViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int
) :
    BaseViewHolder<UIPlanDetailsAddOn>(parent, layoutRes)
