/*
 * A card with a title, a message and a switch, whose list underneath shows the caller's items only
 * while the switch is on and is emptied while it is off. The constructors read styled attributes
 * to pick the texts and border colors and inflate the layout, then onFinishInflate binds the child
 * views and wires the switch. Any change to the switch state, the item list or the adapter passes
 * through updateAdapter, which pushes either the items or an empty list. The item and adapter
 * setters read the lateinit views, so they must not run before onFinishInflate.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.SquareCardToggleBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

class SquareCardToggle : ConstraintLayout {
    lateinit var binding: SquareCardToggleBinding
    private var cardTitleResId: Int = 0
    private var cardMessageResId: Int = 0
    private lateinit var topBorderColor: Paint
    private lateinit var bottomBorderColor: Paint
    /**
     * One dip in pixels, computed on first use in init; for example 3 px at a density of 3.0.
     */
    private val borderWidth: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
    }
    /**
     * Reads the switch directly, so it is only available after onFinishInflate.
     */
    val isChecked: Boolean
        get() = cardToggle.isChecked

    // Changes the checked state without notifying the toggle listener
    fun setChecked(value: Boolean) {
        val current = toggleListener
        // The switch's change callback still fires and still refreshes the list; only
        // toggleListener is skipped, because it is null during the assignment.
        toggleListener = null
        cardToggle.isChecked = value
        toggleListener = current
    }
    private var toggleListener: ((isChecked: Boolean) -> Unit)? = null

    lateinit var cardTitleView: TextView
    lateinit var cardMessageView: TextView
    lateinit var cardToggle: SwitchCompat
    lateinit var toggleList: RecyclerView
    /**
     * Setting items while the switch is off stores them but shows an empty list until the switch
     * turns on.
     */
    var toggleListItems: List<Any> = listOf()
        set(value) {
            field = value
            updateAdapter(cardToggle.isChecked, adapter, value)
        }
    /**
     * The JVM name keeps this function from clashing with the property's generated setter of the
     * same signature.
     */
    @JvmName("setToggleListItemsOf") fun setToggleListItems(items: List<Any>) { toggleListItems = items }

    /**
     * The getter's cast throws if toggleList was given an adapter that is not a ListAdapter.
     */
    var adapter: ListAdapter<*, *>?
        get() = (toggleList.adapter as ListAdapter<*, *>?)
        set(value) {
            toggleList.adapter = value
            updateAdapter(cardToggle.isChecked, value, toggleListItems)
        }
    @JvmName("setAdapterOf") fun setAdapter(adapter: ListAdapter<*, *>?) { this.adapter = adapter }

    /**
     * Adds rather than replaces, so each call stacks one more decoration.
     */
    fun setItemDecoration(decoration: RecyclerView.ItemDecoration) {
        toggleList.addItemDecoration(decoration)
    }

    fun setToggleListener(listener: (isChecked: Boolean) -> Unit) {
        toggleListener = listener
    }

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

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Attributes are read by index, and the array is recycled once the colors are taken.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SquareCardToggle, defStyle, 0)
        LayoutInflater.from(context).inflate(R.layout.square_card_toggle, this, true)

        val toggleType = array.getInt(1, Int.MAX_VALUE)
        // The toggle type must be 0 to 3; otherwise both resource ids stay 0, the content
        // description below gets empty texts and onFinishInflate leaves the texts unset.
        when (toggleType) {
            0 -> { // Text Message
                cardTitleResId = R.string.notifications_toggle_text_message_title
                cardMessageResId = R.string.notifications_toggle_text_message_message
            }
            1 -> { // Push Notification
                cardTitleResId = R.string.notifications_toggle_push_notification_title
                cardMessageResId = R.string.notifications_toggle_push_notification_message
            }
            2 -> { // Email
                cardTitleResId = R.string.notifications_toggle_email_title
                cardMessageResId = R.string.notifications_toggle_email_message
            }
            3 -> { // Voice Notification
                cardTitleResId = R.string.notifications_toggle_voice_notification_title
                cardMessageResId = R.string.notifications_toggle_voice_notification_message
            }
        }

        // A non-null background also clears a ViewGroup's skip-drawing default, so onDraw gets
        // called.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // Initialize paints with default colors
        topBorderColor = Paint().apply {
            // Transparent is the default and also the value onDraw treats as no border, so an
            // explicitly transparent color draws nothing either.
            color = array.getColor(2, Color.TRANSPARENT)
            strokeWidth = borderWidth
        }
        bottomBorderColor = Paint().apply {
            color = array.getColor(0, Color.TRANSPARENT)
            strokeWidth = borderWidth
        }

        array.recycle()

        // Set up accessibility
        contentDescription = "${getString(StringResource(cardTitleResId))} toggle. ${getString(StringResource(cardMessageResId))}"
        isFocusable = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SquareCardToggleBinding.bind(this)
        cardTitleView = binding.cardTitle
        cardMessageView = binding.cardMessage
        cardToggle = binding.cardToggle
        toggleList = binding.cardToggleList

        // Each branch of the toggle type sets both ids together, so a nonzero title id means the
        // message id is set too.
        if (cardTitleResId != 0) {
            cardTitleView.text = resources.getString(cardTitleResId)
            cardMessageView.text = resources.getString(cardMessageResId)
        }

        // The list is refreshed before the listener is called, so a listener that reads the
        // adapter sees the updated list.
        cardToggle
            .setOnCheckedChangeListener { _, isChecked ->
                updateAdapter(isChecked, adapter, toggleListItems)

                toggleListener?.let { listener ->
                    listener(isChecked)
                }
            }
        toggleList.layoutManager = LinearLayoutManager(context)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke is centered on the line, so it is offset by half its width to stay inside the
        // view; with a 3 px border the top line sits at y 1.5 and covers 0 to 3, and at a height
        // of 100 the bottom line sits at 98.5 and covers 97 to 100.
        val halfBorderWidth = borderWidth / 2f

        // Draw top border if color is set (not transparent)
        if (topBorderColor.color != Color.TRANSPARENT) {
            canvas.drawLine(
                0f,
                halfBorderWidth,
                width.toFloat(),
                halfBorderWidth,
                topBorderColor
            )
        }

        // Draw bottom border if color is set (not transparent)
        if (bottomBorderColor.color != Color.TRANSPARENT) {
            canvas.drawLine(
                0f,
                height - halfBorderWidth,
                width.toFloat(),
                height - halfBorderWidth,
                bottomBorderColor
            )
        }
    }

    fun setToggleVisibility(isToggleVisible: Boolean) {
        // INVISIBLE keeps the switch's space in the layout, so the texts do not shift when it is
        // hidden.
        cardToggle.visibility = if (isToggleVisible) View.VISIBLE else View.INVISIBLE
    }
}

/**
 * Private to this file and shared by the setters and the switch callback; a null adapter makes it
 * do nothing.
 */
private fun updateAdapter(
    isChecked: Boolean,
    adapter: ListAdapter<*,*>?,
    listItems: List<Any>
) {
    if (isChecked) {
        // The cast to List<Nothing> is needed because the adapter's item type is star-projected;
        // item types are not checked here, so mismatched items only fail inside the adapter.
        @Suppress("UNCHECKED_CAST")
        adapter ?.submitList(listItems as List<Nothing>)
    } else {
        adapter ?.submitList(emptyList())
    }

}
