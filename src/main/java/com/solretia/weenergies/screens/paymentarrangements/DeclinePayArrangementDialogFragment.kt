/*
 * Shows a confirmation dialog with a title, a message and two buttons, using the alert dialog
 * layout. setViewBindings copies the views out of the binding and wires their clicks, and
 * onViewCreated then sets their texts, so the lateinit fields must be assigned first or reading
 * them throws. The positive button asks the injected enrollment view model to close the pay
 * arrangement and then dismisses. The negative button only dismisses. onStart widens the dialog to
 * nearly the full screen width.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.AlertDialogFragmentBinding

import org.kodein.di.generic.instance

/**
 * Total margin in dp for both sides together; onStart converts it to pixels using the screen
 * density.
 */
private const val horizontalMargin = 72

/**
 * This class displays the decline review pay arrangement dialog, containing 2 stateless buttons.
 * A Positive button will close the payment arrangement, while the Negative button
 * will just dismiss the dialog.
 */
class DeclinePayArrangementDialogFragment : BaseMvvmDialogFragment() {
    lateinit var alertTitle: TextView
    lateinit var alertMessage: TextView
    lateinit var negativeButton: TextView
    lateinit var positiveButton: Button

    override val layoutResourceId = R.layout.alert_dialog_fragment

    // Binds lazily to the fragment's root view
    override val binding: AlertDialogFragmentBinding by FragmentViewBindingProperty {
        AlertDialogFragmentBinding.bind(requireView())
    }

    override val viewModel: PayArrangementEnrollmentViewModel by instance()

    override fun setViewBindings() {
        super.setViewBindings()
        alertTitle = binding.alertTitle
        alertMessage = binding.alertMessage
        negativeButton = binding.negativeAction
        // The negative button, labelled dismiss, goes to onContinueClicked, which only closes the
        // dialog.
        negativeButton.setOnClickListener {
            onContinueClicked()
        }
        positiveButton = binding.positiveAction
        positiveButton.setOnClickListener {
            onCloseClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alertTitle.setText(R.string.decline_review_pay_arrangement_dialog_title)
        alertMessage.setText(R.string.decline_review_pay_arrangement_dialog_message)

        negativeButton.setText(R.string.dismiss)
        positiveButton.setText(R.string.decline_review_pay_arrangement_close_button)
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            val metrics = resources.displayMetrics
            // For example, a 1080 px wide screen at density 2.0 gives 1080 - 144 = 936 px.
            val width = metrics.widthPixels - (horizontalMargin * metrics.density).toInt()
            // The also block is skipped when there is no dialog, but a dialog without a window
            // throws here.
            it.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun onContinueClicked() = throttle {
        dismiss()
    }

    private fun onCloseClicked() = throttle {
        // The view model is notified before the dialog is dismissed.
        viewModel.onClosePayArrangement()
        dismiss()
    }
}
