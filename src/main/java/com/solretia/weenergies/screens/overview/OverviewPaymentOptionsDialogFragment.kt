/*
 * Shows an alert dialog offering to set up a payment arrangement, and opens the enrollment screen
 * when the user accepts. setViewBindings takes the views from the binding and wires both buttons.
 * onViewCreated then fills in the texts and subscribes to the view model's navigator. A positive
 * click passes through throttle to the view model, and the result comes back through that
 * subscription. onStart sizes the window from the screen width.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.AlertDialogFragmentBinding
import com.solretia.weenergies.screens.paymentarrangements.PayArrangementEnrollmentActivity
import org.kodein.di.generic.instance

/**
 * Margin in dp, turned into pixels in onStart; at density 2.0 it is 144 px, so a 1080 px wide
 * screen gives a 936 px wide dialog.
 */
private const val horizontalMargin = 72

class OverviewPaymentOptionsDialogFragment :
    BaseMvvmDialogFragment() {

    override val layoutResourceId = R.layout.alert_dialog_fragment
    override val binding by FragmentViewBindingProperty { AlertDialogFragmentBinding.bind(requireView()) }
    override val viewModel: OverviewPaymentOptionsDialogViewModel by instance()

    /**
     * These are set only in setViewBindings, so reading any of them before that has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alertTitle: TextView
    lateinit var alertMessage: TextView
    lateinit var negativeButton: TextView
    lateinit var positiveButton: Button

    override fun setViewBindings() {
        super.setViewBindings()
        alertTitle = binding.alertTitle
        alertMessage = binding.alertMessage
        negativeButton = binding.negativeAction
        positiveButton = binding.positiveAction

        positiveButton.setOnClickListener { positiveAction() }
        negativeButton.setOnClickListener { negativeAction() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alertTitle.setText(R.string.payment_options_dialog_title)
        alertMessage.setText(R.string.payment_options_dialog_message)
        negativeButton.setText(R.string.dismiss)
        positiveButton.setText(R.string.payment_options_dialog_positive_button)

        val navigator = viewModel.navigator

        // A Right value starts the enrollment activity and closes this dialog, while a Left value
        // hands its error to onErrorSubmitted.
        navigator.live { launchPaymentArrangementScreen }.subscribe {
            when (it) {
                is Either.Right -> {
                    PayArrangementEnrollmentActivity.start(requireContext())
                    dismiss()
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Copying to a local lets the null check smart-cast the nullable dialog property.
        val dialog = dialog
        if (dialog != null) {
            // Screen width minus the horizontal margin given in dp
            val width = resources.displayMetrics.widthPixels - (horizontalMargin * resources.displayMetrics.density).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The !! throws if the dialog has no window yet.
            dialog.window!!.setLayout(width, height)
        }
    }

    /**
     * The navigation itself happens later, in the subscription set up in onViewCreated.
     */
    private fun positiveAction() = throttle { viewModel.onSetUpPayArrangementClick() }

    /**
     * Only closes the dialog, with no view model call or analytics event.
     */
    private fun negativeAction() = dismiss()
}
