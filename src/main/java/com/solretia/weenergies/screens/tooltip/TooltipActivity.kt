/*
 * Shows a tooltip screen whose toolbar title, heading, body text and optional captioned image
 * arrive as Intent extras. Callers use start, which resolves each StringResource to text and packs
 * it, with the raw resource ids, into the Intent. onCreate reads those extras back and pushes them
 * into views cached by setViewBindings. The view model comes from a Kodein binding that resolves
 * it through a ViewModelProvider scoped to this activity.
 */
package com.solretia.weenergies.screens.tooltip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityTooltipBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.TooltipView
import kotlin.LazyThreadSafetyMode
import org.kodein.di.Kodein
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import org.kodein.di.generic.instance
import androidx.lifecycle.ViewModelProvider

class TooltipActivity : BaseMvvmActivity<TooltipViewModel>() {
    override val viewModel: TooltipViewModel by instance()
    /**
     * No locking: the binding is inflated once on first access and must be read from a single
     * thread.
     */
    override val binding: ActivityTooltipBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityTooltipBinding.inflate(layoutInflater) }
    override fun Kodein.Builder.configureKodein() {
        val factory: DKodeinAware.() -> TooltipViewModel = { TooltipViewModel() }
        val owner = this@TooltipActivity
        // Provides the view model through the activity's ViewModelProvider so it survives configuration changes
        Bind(TT(object : TypeReference<TooltipViewModel>() {}), null, null) with
            Provider(contextType, TT(object : TypeReference<TooltipViewModel>() {})) {
                // Falls back to the activity's default factory when wrapFactory returns null.
                ViewModelProvider(owner, wrapFactory(factory) ?: owner.defaultViewModelProviderFactory)
                    .get(TooltipViewModel::class)
            }
    }

    private lateinit var tooltipView: TooltipView
    private lateinit var imageTextView: TextView
    private lateinit var imageImageView: ImageView

    /**
     * Caches the bound views in the lateinit fields. onCreate reads them after super.onCreate, so
     * they must be assigned by then or the access throws.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        tooltipView = binding.tooltipView
        imageTextView = binding.imageTitle
        imageImageView = binding.image

        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbarTitle = intent.getStringExtra(KEY_TOOLBAR_TITLE)
        val title = intent.getStringExtra(KEY_TITLE)
        val body = intent.getStringExtra(KEY_BODY)
        // 0 is the default both here and in start, meaning no caption or image; Android never
        // assigns 0 as a resource id.
        val imageTitleId = intent.getIntExtra(KEY_IMAGE_TITLE_ID, 0)
        val imageDrawableId = intent.getIntExtra(KEY_IMAGE_DRAWABLE_ID, 0)

        // Only an empty string skips setTitle; a missing extra gives null, which is still passed
        // on.
        if (toolbarTitle != "") toolbar?.setTitle(toolbarTitle)

        // Missing title or body extras show as empty text.
        tooltipView.setupTitle(title ?: "")
        tooltipView.setBodyText(body ?: "")
        if (imageTitleId != 0) imageTextView.text = getString(imageTitleId)
        if (imageDrawableId != 0) imageImageView.setImageResource(imageDrawableId)
    }

    companion object {
        private const val KEY_TOOLBAR_TITLE = "toolbar_title_key"
        private const val KEY_TITLE = "title_key"
        private const val KEY_BODY = "body_key"
        private const val KEY_IMAGE_TITLE_ID = "image_title_key"
        private const val KEY_IMAGE_DRAWABLE_ID = "image_drawable_key"

        fun start(
            context: Context,
            toolbarTitle: StringResource,
            title: StringResource,
            body: StringResource,
            @StringRes imageTitleId : Int = 0,
            @DrawableRes imageDrawableId: Int = 0
        ) {
            // Each StringResource is resolved to plain text here, so the activity receives ready
            // strings while the image ids travel as raw ints.
            context.run {
                val intent = Intent(context, TooltipActivity::class.java)
                    .putExtra(KEY_TOOLBAR_TITLE, getString(context, toolbarTitle))
                    .putExtra(KEY_TITLE, getString(context, title))
                    .putExtra(KEY_BODY, getString(context, body))
                    .putExtra(KEY_IMAGE_TITLE_ID, imageTitleId)
                    .putExtra(KEY_IMAGE_DRAWABLE_ID, imageDrawableId)

                context.startActivity(intent)
            }
        }
    }
}
