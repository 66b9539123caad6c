/*
 * An image view that starts an animation on itself once it is inflated from XML; the animation
 * comes from a styled attribute and defaults to the loading rotation.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView

import com.solretia.weenergies.R

class AnimatedImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private lateinit var spinnerAnimation: Animation

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView, defStyleAttr, 0)
        // Index 0 is the first attribute in the AnimatedImageView styleable; when it is unset,
        // getResourceId returns the loading rotation default.
        attributes.getResourceId(0, R.anim.loading_rotate).also { animId ->
            spinnerAnimation = AnimationUtils.loadAnimation(context, animId)
        }
        // The TypedArray has to be recycled once its values are read.
        attributes.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // onFinishInflate runs only for views inflated from XML, so an instance built in code
        // never starts animating by itself.
        startAnimation(spinnerAnimation)
    }
}
