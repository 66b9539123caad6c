/*
 * Shows a two-button dialog, reports the user's choice through the Maybe in value, then dismisses
 * itself. setViewBindings takes the three views from the binding and attaches the click handlers.
 * onStart sizes the window, and each click completes whatever emitter a subscription to value has
 * captured.
 */
package com.solretia.weenergies.screens.moveorders

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.ErrorSubmitDialogFragmentBinding
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

private const val horizontalMargin = 72

/**
 * Error Submit dialog.
 */
class MoveOrdersErrorSubmitDialogFragment : BaseMvvmDialogFragment() {
    private lateinit var negativeAction: TextView
    private lateinit var positiveActionText: TextView
    private lateinit var positiveAction: Button

    override val layoutResourceId = R.layout.error_submit_dialog_fragment

    override val binding: ErrorSubmitDialogFragmentBinding
            by FragmentViewBindingProperty { ErrorSubmitDialogFragmentBinding.bind(requireView()) }

    /**
     * Set only once something subscribes to value; until then, a click dismisses the dialog
     * without emitting anything.
     */
    private var valueEmitter: MaybeEmitter<Boolean>? = null
    val value: Maybe<Boolean> =
            Maybe.create {
                valueEmitter = it
            }

    override fun setViewBindings() {
        super.setViewBindings()
        negativeAction = binding.negativeAction
        positiveActionText = binding.positiveActionText
        positiveAction = binding.positiveAction
        negativeAction.setOnClickListener { negativeAction() }
        positiveAction.setOnClickListener { positiveAction() }
    }

    override fun onStart() {
        super.onStart()
        with(dialog) {
            if (this != null) {
                val display = resources.displayMetrics
                // Width is the screen width minus 72 dp converted to pixels: 1080 px at density 3
                // gives 1080 - 216 = 864 px. Height wraps the content.
                val x = display.widthPixels - (horizontalMargin * display.density).toInt()
                window!!.setLayout(x, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun positiveAction() {
        // Completes the Maybe with false; subscribers get exactly one result per subscription.
        valueEmitter?.onSuccess(false)
        dismiss()
    }

    private fun negativeAction() {
        // Completes the Maybe with true, the opposite value to the positive button.
        valueEmitter?.onSuccess(true)
        dismiss()
    }

    companion object {
        operator fun invoke() = MoveOrdersErrorSubmitDialogFragment()
    }
}
