/*
 * Displays one AppTourItem in the app_tour_content layout. setViewBindings caches the image view
 * and both text views from the binding, and bind writes the item's resource ids into them.
 */
package com.solretia.weenergies.screens.apptour

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.AppTourContentBinding

class AppTourViewHolder(parent: ViewGroup) :
    BaseViewHolder<AppTourItem>(parent, R.layout.app_tour_content) {

    /**
     * Created from itemView when the holder is constructed.
     */
    override val binding: AppTourContentBinding = AppTourContentBinding.bind(itemView)

    lateinit var indexView: ImageView
    lateinit var labelView: TextView
    lateinit var descriptionView: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        indexView = binding.imageStatus
        labelView = binding.statusAppTour
        descriptionView = binding.messageAppTour
    }

    /**
     * Relies on setViewBindings having run first; otherwise reading a lateinit view throws
     * UninitializedPropertyAccessException.
     */
    override fun bind(item: AppTourItem) {
        super.bind(item)
        indexView.setImageResource(item.image)
        labelView.setText(item.listTitle)
        descriptionView.setText(item.text)
    }
}
