/*
 * A tooltip layout that inflates its own children on construction and keeps the title, body and
 * icon views from the view binding. Setting the title also adjusts the icon and body margins, so
 * an empty title drops the spacing that a title would otherwise need.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ViewTooltipBinding
import com.solretia.weenergies.utils.setMargin

class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewTooltipBinding
    lateinit var titleView: TextView
    lateinit var bodyView: TextView
    lateinit var iconView: ImageView

    init {
        View.inflate(context, R.layout.view_tooltip, this)
        binding = ViewTooltipBinding.bind(this)
        titleView = binding.tooltipTitle
        bodyView = binding.tooltipBody
        iconView = binding.tooltipIIcon
        setBackgroundResource(R.color.almost_white)
    }

    /**
     * An empty title sets the icon's left margin to 0 and the body's top margin to the small
     * spacing. A non-empty title uses the small spacing for the icon and the larger tooltip margin
     * for the body.
     */
    fun setupTitle(title: String) {
        titleView.text = title
        val iconPadding = if (title.isNotEmpty()) {
            resources.getDimensionPixelSize(R.dimen.space_s)
        } else {
            0
        }
        val bodyTopMargin = resources.getDimensionPixelSize(if (title.isNotEmpty()) {
            R.dimen.tooltip_body_top_margin
        } else {
            R.dimen.space_s
        })
        iconView.setMargin(left = iconPadding)
        bodyView.setMargin(top = bodyTopMargin)
        requestLayout()
    }

    fun setBodyText(body: String) {
        bodyView.text = body
    }
}
