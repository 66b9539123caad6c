/*
 * Draws a row made of an icon and a label, both taken from XML attributes. Every constructor calls
 * init, which inflates the row layout into this view and stores the attribute values in private
 * fields. onFinishInflate then binds the child views and applies those stored values. The
 * framework calls onFinishInflate only when the view is inflated from XML, so a view built in code
 * leaves binding, leftImageView and labelView unassigned.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ScheduleAppointmentOverviewIconItemBinding

class ScheduleAppointmentOverviewLineItemView :
    LinearLayout {

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    lateinit var binding: ScheduleAppointmentOverviewIconItemBinding
    lateinit var leftImageView: ImageView
    lateinit var labelView: TextView

    private var leftDrawable: Drawable? = null
    private var textLabel: CharSequence = ""

    /**
     * With null attrs only style defaults are read; if no label string is found, textLabel keeps
     * its initial value.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // attachToRoot true adds the inflated children directly to this LinearLayout, which is
        // what bind(this) in onFinishInflate relies on.
        LayoutInflater.from(context).inflate(R.layout.schedule_appointment_overview_icon_item, this, true)

        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.ScheduleAppointmentOverviewLineItemView, defStyle, 0
        )

        // Index 0 of the styleable: left image drawable
        leftDrawable = attributes.getDrawable(
            0
        )

        // Index 1 of the styleable: label text
        attributes.getString(
            1
        )?.also {
            textLabel = it
        }

        // recycle returns the TypedArray for reuse, so every value must be read before this call.
        attributes.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScheduleAppointmentOverviewIconItemBinding.bind(this)
        leftImageView = binding.leftImage
        labelView = binding.label

        leftImageView.setImageDrawable(leftDrawable)
        labelView.text = textLabel
    }
}
