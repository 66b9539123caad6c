/*
 * Shows a message in which one placeholder substring is replaced by a container view, and taps on
 * it go to a listener. Its attributes are read once during construction, the layout is inflated
 * and the child views are looked up. On the first layout pass the placeholder is found in the
 * text, and a ViewSpan plus a ClickableSpan are put over it. setInsetClickListener can be called
 * at any time because the span reads the listener only when it is clicked.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.ViewSpan

class NotificationOnboardingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    lateinit var messageView: TextView
    lateinit var inputView: EditText
    lateinit var spanViewContainer: FrameLayout

    private val placeholder: String
    private val text: String
    private val showInput: Boolean

    private var initialized = false

    private var insetClickListener: (() -> Unit)? = null

    init {
        if (attrs != null) {
            // Values are read by index 0, 1 and 2, so they follow the attribute order of the
            // NotificationOnboardingHeaderView styleable. Missing strings fall back to the
            // file-level defaults.
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.NotificationOnboardingHeaderView,
                0,
                0
            )
            placeholder = array.getString(0) ?: DEFAULT_PLACEHOLDER
            text = array.getString(1) ?: DEFAULT_TEXT
            showInput = array.getBoolean(2, false)

            array.recycle()
        } else {
            placeholder = DEFAULT_PLACEHOLDER
            text = DEFAULT_TEXT
            showInput = false
        }

        // The layout is inflated with this view as root, so its children attach here and the
        // findViewById calls below resolve inside it.
        val view = View.inflate(context, R.layout.view_notification_settings_header, this)

        messageView = view.findViewById(R.id.notification_settings_header_message)
        inputView = view.findViewById(R.id.notification_settings_header_input)
        spanViewContainer = view.findViewById(R.id.notification_settings_header_span_placeholder_container)

        messageView.text = text
        inputView.visibility = if (showInput) View.VISIBLE else View.GONE

        // The message only becomes the accessibility label for the input when the input is
        // visible.
        if (showInput) {
            messageView.labelFor = R.id.notification_settings_header_input
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // onLayout runs on every layout pass, but the initialized flag limits the span setup to
        // the first pass.
        configureMessageSpans()
    }

    private fun configureMessageSpans() {
        if (!initialized) {
            // The flag is set before the lookup, so text without the placeholder is searched only
            // once and keeps its plain text. For example, "Every %s days" with "%s" gives start 6
            // and a span over 6 to 8.
            initialized = true

            val start = text.indexOf(placeholder).also { if (it < 0) return }

            messageView.apply {
                // Inside apply, text means the TextView's property, so the view's own text field
                // is named explicitly.
                text = SpannableString(this@NotificationOnboardingHeaderView.text).apply {
                    setSpan(ViewSpan(spanViewContainer), start, start + placeholder.length, 0)
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The listener is read at tap time, and a null listener makes the tap
                            // do nothing.
                            insetClickListener?.invoke()
                        }
                    }, start, start + placeholder.length, 0)
                }

                // The ClickableSpan only receives taps with a LinkMovementMethod, and the
                // transparent highlight hides the press highlight.
                movementMethod = LinkMovementMethod()
                highlightColor = Color.TRANSPARENT
            }
        }
    }

    fun setInsetClickListener(insetClickListener: (() -> Unit)?) {
        this.insetClickListener = insetClickListener
    }
}
