/*
 * Shows a non-cancelable error dialog and reports the user's choice through the value Maybe. The
 * title, message and retry label come from the argument bundle that the companion invoke builds.
 * Subscribing to value captures an emitter. The two button listeners set in setViewBindings push
 * true or false into that emitter and then dismiss the dialog. onStart sizes the window to the
 * screen width minus a fixed margin.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.ErrorSubmitDialogFragmentBinding
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

/**
 * Margin in dp, converted to pixels in onStart by multiplying by the screen density; at density
 * 2.0 it removes 144 px from the dialog width.
 */
private const val horizontalMargin = 72

class AddAchErrorDialogFragment : BaseMvvmDialogFragment() {

    override val layoutResourceId = R.layout.error_submit_dialog_fragment
    override val binding: ErrorSubmitDialogFragmentBinding by FragmentViewBindingProperty {
        ErrorSubmitDialogFragmentBinding.bind(it.requireView())
    }

    /**
     * Set when value is subscribed. Maybe.create runs once per subscriber, so the latest
     * subscriber gets the result, and taps made before any subscription emit nothing.
     */
    private var valueEmitter: MaybeEmitter<Boolean>? = null

    // Emits true when the user taps the try-again action, false when dismissed
    val value: Maybe<Boolean> = Maybe.create { emitter ->
        valueEmitter = emitter
    }

    private lateinit var errorTitleText: TextView
    private lateinit var errorMessageText: TextView
    private lateinit var dismissCTA: TextView
    private lateinit var tryAgainText: TextView
    private lateinit var tryAgainAction: Button

    override fun setViewBindings() {
        super.setViewBindings()
        errorTitleText = binding.alertTitle
        errorMessageText = binding.alertMessage
        dismissCTA = binding.negativeAction
        tryAgainText = binding.positiveActionText
        tryAgainAction = binding.positiveAction
        dismissCTA.setOnClickListener {
            negativeAction()
        }
        tryAgainAction.setOnClickListener {
            positiveAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()

        errorTitleText.text = bundle.getString(ERROR_TITLE)
        errorMessageText.text = bundle.getString(ERROR_MESSAGE)
        dismissCTA.text = getString(R.string.dismiss)
        // ERROR_CTA_TEXT holds a string resource id rather than text, so it is resolved through
        // getString.
        tryAgainText.text = getString(bundle.getInt(ERROR_CTA_TEXT))

        // Only an empty title hides the title view; a missing title leaves it visible but blank.
        // The message grows to 16sp so it can stand alone.
        if (bundle.getString(ERROR_TITLE)?.isEmpty() == true) {
            errorTitleText.visibility = View.GONE
            errorMessageText.textSize = 16f
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // For example, a screen 1080 px wide at density 3.0 gives 1080 - 216 = 864 px.
            val width = resources.displayMetrics.widthPixels - (horizontalMargin * resources.displayMetrics.density).toInt()

            val window = dialog.window
            checkNotNull(window)
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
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

    companion object {

        const val ERROR_TITLE = "error_title"
        const val ERROR_MESSAGE = "error_message"
        const val ERROR_CTA_TEXT = "error_cta_text"

        /**
         * Lets callers write AddAchErrorDialogFragment(title, message). Setting isCancelable to
         * false blocks back-press and outside taps, so only the two buttons close the dialog and
         * complete value.
         */
        operator fun invoke(errorTitle: String, errorMessage: String, errorCtaText: Int = R.string.rpa_email_try_again_alert_button) = AddAchErrorDialogFragment()
            .apply {
                val bundle = Bundle()
                bundle.putString(ERROR_TITLE, errorTitle)
                bundle.putString(ERROR_MESSAGE, errorMessage)
                bundle.putInt(ERROR_CTA_TEXT, errorCtaText)
                isCancelable = false
                arguments = bundle
            }
    }
}
