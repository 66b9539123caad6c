/*
 * Shows an error alert whose title, message, icon and button labels come from the arguments bundle
 * built by the invoke factory, and reports the user's choice through a Maybe. The factory fills
 * the bundle, setViewBindings wires the views and click handlers, and onStart copies the bundle
 * values into those views and sizes the window. The positive button emits true and the negative
 * button emits false, and any dismissal completes the Maybe. The emitter exists only once value is
 * subscribed, so callers must subscribe before the user taps for a result to reach them.
 */
package com.solretia.weenergies.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.AlertDialogFragmentBinding
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

/**
 * Density-independent width removed from the screen width in total, split across both sides of the
 * dialog.
 */
private const val horizontalMargin = 72

class ErrorAlertDialogFragment : BaseMvvmDialogFragment() {

    override val layoutResourceId: Int = R.layout.alert_dialog_fragment

    override val binding: AlertDialogFragmentBinding by FragmentViewBindingProperty {
        AlertDialogFragmentBinding.bind(requireView())
    }
    private var valueEmitter: MaybeEmitter<Boolean>? = null
    /**
     * Maybe.create runs its lambda on each subscription, so a later subscriber replaces the
     * emitter of an earlier one, and only the latest receives the result.
     */
    val value: Maybe<Boolean> = Maybe.create { emitter -> valueEmitter = emitter }

    private lateinit var errorTitleText: TextView
    private lateinit var errorMessageText: TextView
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: TextView
    private lateinit var alertIconImage: ImageView

    companion object {
        const val ERROR_TITLE = "error_title"
        const val ERROR_MESSAGE = "error_message"
        const val SHOW_TRY_AGAIN = "try_again"
        const val PRIMARY_CTA_TEXT = "primary_cta_text"
        const val ALERT_ICON = "alert_icon"
        const val SECONDARY_CTA_TEXT = "secondary_cta_text"

        /**
         * Lets callers write ErrorAlertDialogFragment(...) like a constructor while keeping every
         * value in the arguments bundle. The bundle is restored if the fragment is recreated.
         * secondaryCtaText is a string resource id, whereas primaryCtaText is literal text.
         */
        operator fun invoke(
            errorTitle: String, errorMessage: String,
            showTryAgainButton: Boolean = false, primaryCtaText: String,
            alertIcon: Int = R.drawable.ic_alert, secondaryCtaText: Int = R.string.text_try_again
        ): ErrorAlertDialogFragment {

            val args = Bundle()
            args.putString(ERROR_TITLE, errorTitle)
            args.putString(ERROR_MESSAGE, errorMessage)
            args.putBoolean(SHOW_TRY_AGAIN, showTryAgainButton)
            args.putString(PRIMARY_CTA_TEXT, primaryCtaText)
            args.putInt(ALERT_ICON, alertIcon)
            args.putInt(SECONDARY_CTA_TEXT, secondaryCtaText)

            val fragment = ErrorAlertDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The lateinit views must be assigned here, before onStart reads them.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            errorTitleText = alertTitle
            errorMessageText = alertMessage
            negativeButton = negativeAction
            positiveButton = positiveAction
            alertIconImage = alertIcon
        }

        negativeButton.setOnClickListener { negativeAction() }
        positiveButton.setOnClickListener { positiveAction() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val arguments = requireArguments()
            // For example, at density 2.0 this is 144 pixels, so a 1080-pixel-wide screen gives a
            // 936-pixel-wide dialog.
            val horizontalPadding = (horizontalMargin * resources.displayMetrics.density).toInt()
            //sets horizontal padding
            window!!.setLayout(
                resources.displayMetrics.widthPixels - horizontalPadding,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            errorTitleText.text = arguments.getString(ERROR_TITLE)
            errorMessageText.text = arguments.getString(ERROR_MESSAGE)
            positiveButton.text = arguments.getString(PRIMARY_CTA_TEXT)
            alertIconImage.setImageResource(arguments.getInt(ALERT_ICON))
            negativeButton.text = getString(arguments.getInt(SECONDARY_CTA_TEXT))

            val tryAgain = arguments.getBoolean(SHOW_TRY_AGAIN)
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            negativeButton.visibility = if (tryAgain) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), theme)
        // Clears the window background so that only the inflated layout's own drawing is visible.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    private fun positiveAction() {
        // With no subscriber, valueEmitter is null, and the dialog only closes.
        valueEmitter?.onSuccess(true)
        dismiss()
    }

    private fun negativeAction() {
        valueEmitter?.onSuccess(false)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Covers dismissals without a button tap, such as back press, so the subscriber sees an
        // empty Maybe. After a tap the Maybe has already succeeded, so this completion has no
        // effect.
        valueEmitter?.onComplete()
        super.onDismiss(dialog)
    }
}
