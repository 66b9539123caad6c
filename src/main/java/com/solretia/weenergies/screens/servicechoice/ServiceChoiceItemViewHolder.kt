package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import com.solretia.weenergies.base.BaseViewHolder

/**
 * Base class for service choice list item ViewHolders.
 */
abstract class ServiceChoiceItemViewHolder(parent: ViewGroup, layoutRes: Int) :
    BaseViewHolder<UIServiceChoiceListItem>(parent, layoutRes)
