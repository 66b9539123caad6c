/*
 * Binds an OutageSafetyInfoCard to the gas-leak tip card layout and supplies the spacing used
 * between cards. setViewBindings stores the child views in lateinit fields, and bind reads them,
 * so bind throws UninitializedPropertyAccessException if it runs before setViewBindings. bind
 * fills in the same sizing text on every card, then the card's title, body and optional icon. It
 * shows a learn-more link only for two specific titles, and a tap on it passes that title's string
 * id to the listener.
 */
package com.solretia.weenergies.screens.stormmode

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemGasLeakTipCardBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.HtmlTextView

class OutageSafetyCardViewHolder(
    parent: ViewGroup,
    private val sizingText: String,
    private val learnMoreClickListener: (Int) -> Unit
) : BaseViewHolder<OutageSafetyInfoCard>(
    parent,
    R.layout.list_item_gas_leak_tip_card
) {

    override val binding = ListItemGasLeakTipCardBinding.bind(itemView)

    lateinit var label: TextView
    lateinit var icon: ImageView
    lateinit var sizingTextView: TextView
    lateinit var body: HtmlTextView
    lateinit var learnMoreText: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        label = binding.carouselItemLabel
        icon = binding.carouselItemIcon
        sizingTextView = binding.carouselItemSizingText
        body = binding.carouselItemBody
        learnMoreText = binding.learnMoreTextview
    }

    override fun bind(item: OutageSafetyInfoCard) {
        super.bind(item)

        sizingTextView.text = sizingText
        label.text = itemView.getString(item.title)
        body.text = itemView.getString(item.body)
        // Only these two cards offer a "learn more" link
        if(
            item.title == StringResource(R.string.outage_safety_before_outage_kit_emergency_title) ||
            item.title == StringResource(R.string.outage_safety_stay_away_hazards_title)) {
            learnMoreText.visibility = View.VISIBLE

            // This cast needs the parent layout to supply margin layout params, or it throws
            // ClassCastException. The margins are raw pixels: a top margin of -20 pulls the link
            // up and a right margin of 40 insets it.
            val params = learnMoreText.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0,-20,40,0)

            learnMoreText.layoutParams = params
            // Only the emergency-kit card replaces the link text; the hazards card keeps whatever
            // text the view already holds.
            when(item.title) {
                StringResource(R.string.outage_safety_stay_away_hazards_title) -> {
                    learnMoreText.setOnClickListener {
                        learnMoreClickListener(R.string.outage_safety_stay_away_hazards_title)
                    }

                }
                StringResource(R.string.outage_safety_before_outage_kit_emergency_title) -> {
                    learnMoreText.text = itemView.context.getString(R.string.show_items_label)
                    learnMoreText.setOnClickListener {
                        learnMoreClickListener(R.string.outage_safety_before_outage_kit_emergency_title)
                    }
                }
            }
        } else {
            // This is set explicitly because holders are recycled, so a link left visible by an
            // earlier card would otherwise stay on screen.
            learnMoreText.visibility = View.GONE
        }


        // A card with no icon hides the image view, again so a recycled holder doesn't keep an old
        // image.
        item.icon?.let {
            icon.setImageResource(it)
            icon.visibility = View.VISIBLE
        } ?: run { icon.visibility = View.GONE }
    }

    /**
     * Only the first item gets a top offset, and every item gets a bottom one, so the gap between
     * cards is never doubled. For example, with spaceSize 16, item 0 gets top 16 and bottom 16,
     * while item 1 gets top 0 and bottom 16.
     */
    class MarginItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            with(outRect) {
                // A view being removed reports NO_POSITION (-1), so it gets only the bottom
                // offset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    top = spaceSize
                }

                bottom = spaceSize
            }
        }
    }
}
