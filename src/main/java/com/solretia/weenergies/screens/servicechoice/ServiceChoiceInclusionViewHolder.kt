package com.solretia.weenergies.screens.servicechoice

import android.view.View
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.models.ServiceOffering

/**
 * Base ViewHolder class to bind [ServiceOffering]s in the plan detail inclusion list
 */
abstract class ServiceChoiceInclusionViewHolder(itemView: View) : BaseViewHolder<ServiceOffering>(itemView)
