/*
 * Shows a non-cancelable confirmation dialog whose texts are resolved from StringResource values
 * by the companion invoke, passed as plain strings in the arguments bundle, then read back in
 * onViewCreated. Callers subscribe to value. The positive button emits true and the negative
 * button emits false, and each then dismisses the dialog. When no negative label was given, the
 * negative button is hidden. onStart sizes the window to the screen width minus a fixed margin.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.GenericDialogFragmentBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

/**
 * The margin is in dp and is converted to pixels in onStart. For example, at density 2.0 it
 * removes 144 px in total.
 */
private const val GENERIC_DIALOG_HORIZONTAL_MARGIN = 72

class GenericDialogFragment : BaseMvvmDialogFragment() {

    override val binding: GenericDialogFragmentBinding by FragmentViewBindingProperty { _: Fragment ->
        GenericDialogFragmentBinding.bind(requireView())
    }
    override val layoutResourceId = R.layout.generic_dialog_fragment

    private lateinit var alertTitle: TextView
    private lateinit var alertMessage: TextView
    private lateinit var negativeAction: TextView
    private lateinit var positiveActionText: TextView
    private lateinit var positiveAction: Button
    private lateinit var alertIcon: ImageView

    private var valueEmitter: MaybeEmitter<Boolean>? = null
    /**
     * The emitter is stored only when someone subscribes, so clicks made with no subscriber emit
     * nothing. A later subscription replaces the stored emitter, so only the latest subscriber
     * receives the result.
     */
    val value: Maybe<Boolean> = Maybe.create<Boolean> { emitter -> valueEmitter = emitter }


    /**
     * The cached views are assigned only here, and onViewCreated writes to them. Both listeners
     * route to methods that emit the result and then dismiss.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        negativeAction = binding.negativeAction
        positiveActionText = binding.positiveActionText
        positiveAction = binding.positiveAction
        alertTitle = binding.alertTitle
        alertMessage = binding.alertMessage
        alertIcon = binding.alertIcon

        binding.negativeAction.setOnClickListener { negativeAction() }
        binding.positiveAction.setOnClickListener { positiveAction() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().let {
            val alertTitle = it.getString(TITLE_DIALOG, null)
            val alertMessage = it.getString(MESSAGE_DIALOG, null)
            val positiveCTA = it.getString(POSITIVE_CTA, null)
            val negativeCTA = it.getString(NEGATIVE_CTA, null)
            // The factory puts no icon key when iconDialog is null, so ic_contact is used as the
            // fallback.
            val alertImage = it.getInt(ICON_DIALOG, R.drawable.ic_contact)
            alertIcon.setImageResource(alertImage)
            this.alertTitle.text = alertTitle
            this.alertMessage.text = alertMessage
            this.positiveActionText.text = positiveCTA
            // A null label comes from a null negativeCta. In that case the button is removed from
            // the layout with GONE instead of showing empty text.
            negativeCTA?.let { this.negativeAction.text = negativeCTA } ?: run {
                this.negativeAction.visibility = View.GONE
            }
        }
    }

    private fun positiveAction() {
        valueEmitter?.onSuccess(true)
        dismiss()
    }

    private fun negativeAction() {
        valueEmitter?.onSuccess(false)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // For example, a 1080 px wide screen at density 2.0 gives 1080 - 144 = 936 px, with
            // the height wrapping the content.
            val width = resources.displayMetrics.widthPixels - (GENERIC_DIALOG_HORIZONTAL_MARGIN * resources.displayMetrics.density).toInt()
            it.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        const val TITLE_DIALOG = "title_dialog"
        const val MESSAGE_DIALOG = "message_dialog"
        const val POSITIVE_CTA = "positive_cta"
        const val NEGATIVE_CTA = "negative_cta"
        const val ICON_DIALOG = "icon_dialog"


        /**
         * Lets callers write GenericDialogFragment(context, ...). Setting isCancelable to false
         * blocks Back and outside touches, so the result has to come from a button.
         */
        operator fun invoke(context: Context, titleDialog: StringResource, messageDialog: StringResource, positiveCta: StringResource,
                            negativeCta: StringResource?, iconDialog: Int?): GenericDialogFragment {
            return GenericDialogFragment().apply {
                val bundle = Bundle().apply {
                    putString(TITLE_DIALOG, getString(context, titleDialog))
                    putString(MESSAGE_DIALOG, getString(context, messageDialog))
                    putString(POSITIVE_CTA, getString(context, positiveCta))
                    putString(NEGATIVE_CTA, negativeCta?.let { getString(context, it) })
                    iconDialog?.let { putInt(ICON_DIALOG, iconDialog) }
                }
                isCancelable = false
                arguments = bundle
            }
        }
    }
}
