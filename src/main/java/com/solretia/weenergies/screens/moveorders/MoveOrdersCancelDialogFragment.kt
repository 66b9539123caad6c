/*
 * Shows a confirmation dialog for cancelling a move, start or stop service request and reports the
 * answer through the value Maybe. The factory stores the service keyword in the arguments, and
 * onViewCreated reads it back to fill the title, message and button texts. onStart sizes the
 * window, and each button emits true or false to the captured emitter before dismissing the
 * dialog.
 */
package com.solretia.weenergies.screens.moveorders

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.AlertDialogFragmentBinding
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import java.util.Locale

/**
 * In dp; onStart multiplies it by the display density before subtracting it from the screen width.
 */
private const val horizontalMargin = 72

class MoveOrdersCancelDialogFragment : BaseMvvmDialogFragment() {

    companion object {
        operator fun invoke(typeService: String): MoveOrdersCancelDialogFragment {
            return MoveOrdersCancelDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE_SERVICE, typeService)
                }
            }
        }

        /**
         * Bundle key for the service keyword; onViewCreated reads it with a null default.
         */
        const val TYPE_SERVICE = "type_alert"
    }

    override val layoutResourceId: Int = R.layout.alert_dialog_fragment
    override val binding: AlertDialogFragmentBinding by viewBinding(AlertDialogFragmentBinding::bind)

    private lateinit var alertMessage: TextView
    private lateinit var alertTitle: TextView
    private lateinit var negativeAction: TextView
    private lateinit var positiveAction: Button
    private lateinit var positiveActionText: TextView
    /**
     * Set each time value is subscribed, so only the latest subscriber receives the answer; if
     * value was never subscribed, the buttons dismiss without emitting anything.
     */
    private var valueEmitter: MaybeEmitter<Boolean>? = null

    val value: Maybe<Boolean> = Maybe.create { emitter ->
        valueEmitter = emitter
    }

    /**
     * Wires both buttons here, so either click resolves value once and then closes the dialog.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        alertTitle = binding.alertTitle
        alertMessage = binding.alertMessage
        negativeAction = binding.negativeAction
        positiveActionText = binding.positiveActionText
        positiveAction = binding.positiveAction
        negativeAction.setOnClickListener { negativeAction() }
        positiveAction.setOnClickListener { positiveAction() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val typeService = requireArguments().getString(TYPE_SERVICE, null)
        positiveActionText.setTypeface(null, Typeface.NORMAL)

        val typeServiceTranslated: String
        val typeServiceVerbTranslated: String

        // Compares against the TypeDialog keywords; a missing argument or any other keyword falls
        // through to the Stop texts.
        when (typeService) {
            TypeDialog.MOVE.keyword -> {
                typeServiceTranslated = "Move"
                typeServiceVerbTranslated = "moved"
            }
            TypeDialog.START.keyword -> {
                typeServiceTranslated = "Start"
                typeServiceVerbTranslated = "started"
            }
            else -> {
                typeServiceTranslated = "Stop"
                typeServiceVerbTranslated = "stopped"
            }
        }

        // The title gets the lowercased noun, e.g. "move", while the primary button below uses the
        // capitalised "Move".
        alertTitle.text = getString(
            R.string.stop_move_service_cancel_title,
            typeServiceTranslated.lowercase(Locale.ROOT)
        )
        alertMessage.text = getString(
            R.string.stop_move_service_cancel_description,
            typeServiceVerbTranslated
        )
        negativeAction.text = getString(R.string.dismiss)
        positiveActionText.text = getString(
            R.string.stop_move_service_primay_button,
            typeServiceTranslated
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // For example, a 1080 px wide screen at density 3.0 gives 1080 - 216 = 864 px, with
            // the height wrapping the content.
            val width = (resources.displayMetrics.widthPixels -
                    (horizontalMargin * resources.displayMetrics.density).toInt())
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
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
}
