/*
 * A custom ConstraintLayout that inflates a three-step progress layout and marks which outage step
 * is current. Construction reads a show-only-bar flag from the XML attributes and inflates the
 * layout into itself. onFinishInflate then binds the child views to the lateinit fields and shows
 * or hides every icon and label according to that flag. setProgressOne and setProgressTwo change
 * the activated state of the bar segments and the enabled state of the labels. They also rewrite
 * the second label's text and accessibility description, so the fields must be bound before either
 * is called.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.OutageProgressBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

/**
 * Three-step outage progress bar; the icons and labels can be hidden to show only the bar.
 */
class OutageProgressBar : ConstraintLayout {

    /**
     * Read once in init from the first styleable attribute, defaulting to false; it takes effect
     * only when onFinishInflate applies it.
     */
    private var isShowOnlyBar = false

    lateinit var binding: OutageProgressBinding
    lateinit var progressOneIcon: ImageView
    lateinit var progressTwoIcon: ImageView
    lateinit var progressThreeIcon: ImageView
    lateinit var progressOne: View
    lateinit var progressTwo: View
    lateinit var progressThree: View
    lateinit var progressOneText: TextView
    lateinit var progressTwoText: TextView
    lateinit var progressThreeText: TextView

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * All three constructors route here. The inflated layout is attached to this view, and
     * typedArray is recycled only after the flag has been copied out, because a recycled array
     * can't be read.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.OutageProgressBar,
                defStyle,
                0
            )

        LayoutInflater.from(context).inflate(R.layout.outage_progress, this, true).run {
            isShowOnlyBar = typedArray.getBoolean(0, false)
        }

        typedArray.recycle()
    }

    /**
     * The lateinit fields are first assigned here, and Android calls this after inflating the view
     * from XML; until then setProgressOne or setProgressTwo would throw on the unset fields.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = OutageProgressBinding.bind(this)
        progressOneIcon = binding.progressOneIcon
        progressTwoIcon = binding.progressTwoIcon
        progressThreeIcon = binding.progressThreeIcon
        progressOne = binding.progressOne
        progressTwo = binding.progressTwo
        progressThree = binding.progressThree
        progressOneText = binding.progressOneText
        progressTwoText = binding.progressTwoText
        progressThreeText = binding.progressThreeText
        // Both branches set all six icons and labels explicitly, so their visibility follows the
        // flag whatever the layout's defaults are.
        if (isShowOnlyBar) {
            progressOneIcon.visibility = View.GONE
            progressTwoIcon.visibility = View.GONE
            progressThreeIcon.visibility = View.GONE
            progressOneText.visibility = View.GONE
            progressTwoText.visibility = View.GONE
            progressThreeText.visibility = View.GONE
        } else {
            progressOneIcon.visibility = View.VISIBLE
            progressTwoIcon.visibility = View.VISIBLE
            progressThreeIcon.visibility = View.VISIBLE
            progressOneText.visibility = View.VISIBLE
            progressTwoText.visibility = View.VISIBLE
            progressThreeText.visibility = View.VISIBLE
        }
    }

    /**
     * Makes the first step current: only the first segment is activated and only the first label
     * is enabled. The second icon is deactivated so that coming back from step two clears it,
     * while the first and third icons are left unchanged.
     */
    fun setProgressOne() {
        (progressOne as View).isActivated = true
        (progressTwo as View).isActivated = false
        (progressTwoIcon as View).isActivated = false
        (progressThree as View).isActivated = false
        progressOneText.isEnabled = true
        progressTwoText.isEnabled = false
        progressThreeText.isEnabled = false

        /* Update the second step's status to "Awaiting Assignment". */
        progressTwoText.text = resources.getText(R.string.outage_awaiting_assignment)
        // Formats the status text into outage_status_in_progress, so the spoken description
        // matches the label that is shown.
        progressTwoText.contentDescription = resources.getString(
            R.string.outage_status_in_progress, resources.getText(
                R.string.outage_awaiting_assignment
            )
        )
    }

    /**
     * Makes the second step current: the first two segments and the second icon are activated, and
     * only the second label is enabled. With the default argument the label shows the same
     * awaiting-assignment text that setProgressOne sets; a caller passes another StringResource to
     * show a different status.
     */
    fun setProgressTwo(
        statusResId: StringResource = StringResource(R.string.outage_awaiting_assignment)
    ) {
        (progressOne as View).isActivated = true
        (progressTwo as View).isActivated = true
        (progressTwoIcon as View).isActivated = true
        (progressThree as View).isActivated = false
        progressOneText.isEnabled = false
        progressTwoText.isEnabled = true
        progressThreeText.isEnabled = false

        /* Update the second step's status to statusResId. */
        progressTwoText.text = getString(statusResId)
        progressTwoText.contentDescription = resources.getString(
            R.string.outage_status_in_progress, getString(
                statusResId
            )
        )
    }
}
