/*
 * Builds a card view from XML attributes in two phases. Every constructor runs init, which copies
 * an optional icon and four texts from the styled attributes into private fields. onFinishInflate
 * then looks up the card's child views by id and writes those values into them, so the public view
 * references are usable only after inflation has finished.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.R

/**
 * A Contextual Card CTA that supports HTML.
 */
class ContextualCard : ConstraintLayout {

    lateinit var icon: ImageView
    /**
     * Values read in init and held until the child views exist; missing string attributes are
     * stored as empty strings.
     */
    private var iconImage: Drawable? = null
    lateinit var titleView: TextView
    private lateinit var titleText: String
    lateinit var messagView: HtmlTextView
    private lateinit var messageText: String
    lateinit var primaryButton: TextView
    private lateinit var primaryButtonText: String
    lateinit var secondaryButton: TextView
    private lateinit var secondaryButtonText: String

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ContextualCard, defStyle, 0
        )

        // The icon drawable is the first attribute of the ContextualCard styleable
        iconImage = a.getDrawable(0)
        titleText = a.getString(R.styleable.ContextualCard_cardTitle) ?: ""
        messageText = a.getString(R.styleable.ContextualCard_cardMessage) ?: ""
        primaryButtonText = a.getString(R.styleable.ContextualCard_primaryButtonText) ?: ""
        secondaryButtonText = a.getString(R.styleable.ContextualCard_secondaryButtonText) ?: ""

        // Releases the TypedArray; it must not be read after this call.
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        icon = findViewById(R.id.card_icon)
        titleView = findViewById(R.id.card_title)
        messagView = findViewById(R.id.card_message)
        primaryButton = findViewById(R.id.primary_cta)
        secondaryButton = findViewById(R.id.secondary_cta)

        if (iconImage != null) {
            icon.setImageDrawable(iconImage)
        }
        // Texts are always assigned, so an absent attribute clears any text the child's own layout
        // gave it, unlike the icon.
        titleView.text = titleText
        messagView.text = messageText
        primaryButton.text = primaryButtonText
        secondaryButton.text = secondaryButtonText

    }

}
