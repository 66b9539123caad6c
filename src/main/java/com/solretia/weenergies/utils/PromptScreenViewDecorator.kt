/*
 * Binds the views of a prompt screen (toolbar, illustration, three headers, body, footer and two
 * buttons) to a fragment or activity through LifecycleAwareDecorator, then lets callers restyle
 * them with one Parameters value. onBound fills the lateinit view fields by id, so setParameters
 * may only run after binding; an earlier call throws UninitializedPropertyAccessException. A
 * Parameters field left null leaves its view untouched, so callers can change a few views without
 * restating the rest.
 */
package com.solretia.weenergies.utils

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.solretia.weenergies.R
import com.solretia.weenergies.base.LifecycleAwareDecorator

class PromptScreenViewDecorator : LifecycleAwareDecorator {

    /**
     * Set in onBound, like the view fields below; reading any of them before binding throws.
     */
    lateinit var toolbar: Toolbar

    lateinit var illustration: ImageView
    lateinit var largeHeader: TextView
    lateinit var smallHeader: TextView
    lateinit var header: TextView
    lateinit var body: TextView
    lateinit var footer: TextView
    lateinit var secondaryButton: TextView
    lateinit var primaryButton: TextView

    /**
     * Either host works; the inherited getView() supplies the root that onBound searches.
     */
    constructor(fragment: Fragment) : super(fragment)
    constructor(activity: FragmentActivity) : super(activity)

    data class Parameters(
        val toolbarVisibility: Int? = null,
        val headerVisibility: Int? = null,
        val secondaryButtonVisibility: Int? = null,
        val primaryButtonVisibility: Int? = null,
        val footerVisibility: Int? = null,
        val illustrationId: Int? = null,
        val largeHeaderVisibility: Int? = null,
        val largeHeaderResource: StringResource? = null,
        val smallHeaderResource: StringResource? = null,
        val smallHeaderVisibility: Int? = null,
        @StringRes val headerTextId: Int? = null,
        val headerText: CharSequence? = null,
        val bodyTextResource: StringResource? = null,
        val bodyText: CharSequence? = null,
        val footerText: CharSequence? = null,
        @StringRes val secondaryButtonTextId: Int? = null,
        @StringRes val primaryButtonTextId: Int? = null
    )

    // Applies every non-null parameter to its view
    fun setParameters(parameters: Parameters) {
        parameters.toolbarVisibility?.let { toolbar.visibility = it }
        parameters.headerVisibility?.let { header.visibility = it }
        parameters.secondaryButtonVisibility?.let { secondaryButton.visibility = it }
        parameters.primaryButtonVisibility?.let { primaryButton.visibility = it }
        parameters.footerVisibility?.let { footer.visibility = it }
        parameters.largeHeaderVisibility?.let { largeHeader.visibility = it }
        parameters.largeHeaderResource?.let { largeHeader.text = largeHeader.context.getString(it) }
        parameters.smallHeaderVisibility?.let { smallHeader.visibility = it }
        parameters.smallHeaderResource?.let { smallHeader.text = smallHeader.context.getString(it) }
        parameters.illustrationId?.let { illustration.setImageResource(it) }
        // Applied before headerText, so if both are set the literal headerText overwrites the
        // resource text.
        parameters.headerTextId?.let { header.setText(it) }
        parameters.headerText?.let{header.text = it}
        // Same order for the body: bodyText, applied next, overwrites this text when both are set.
        parameters.bodyTextResource?.let { body.text = body.context.getString(it) }
        parameters.bodyText?.let { body.text = it }
        parameters.footerText?.let { footer.text = it }
        parameters.secondaryButtonTextId?.let { secondaryButton.setText(it) }
        parameters.primaryButtonTextId?.let { primaryButton.setText(it) }
    }

    override fun onBound() {
        super.onBound()

        toolbar = getView().findViewById(R.id.toolbar)
        illustration = getView().findViewById(R.id.illustration)
        largeHeader = getView().findViewById(R.id.large_header)
        smallHeader = getView().findViewById(R.id.small_header)
        header = getView().findViewById(R.id.header)
        body = getView().findViewById(R.id.body)
        footer = getView().findViewById(R.id.footer)
        secondaryButton = getView().findViewById(R.id.secondary_cta)
        primaryButton = getView().findViewById(R.id.primary_cta)
    }


}
