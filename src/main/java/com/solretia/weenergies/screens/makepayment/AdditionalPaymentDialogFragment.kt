/*
 * Confirmation dialog shown before submitting an additional payment. It reuses a generic alert
 * layout and fills its title, message and button texts in onStart. It also sizes the window to the
 * screen width minus a fixed margin. Submit calls submitPayment on the injected
 * MakePaymentViewModel and then dismisses, while cancel only dismisses; both clicks go through
 * throttle.
 */
package com.solretia.weenergies.screens.makepayment

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.AlertDialogFragmentBinding
import org.kodein.di.generic.instance

/**
 * Total horizontal margin in dp, converted to pixels in onStart and subtracted once from the
 * screen width.
 */
private const val horizontalMargin = 72

class AdditionalPaymentDialogFragment : BaseMvvmDialogFragment() {

    override val layoutResourceId: Int = R.layout.alert_dialog_fragment

    override val viewModel: MakePaymentViewModel by instance()

    override val binding: AlertDialogFragmentBinding by viewBinding(AlertDialogFragmentBinding::bind)

    private lateinit var alertTitle: TextView
    private lateinit var alertMessage: TextView
    private lateinit var submitPaymentButton: TextView
    private lateinit var cancelButton: Button

    override fun setViewBindings() {
        super.setViewBindings()

        alertTitle = binding.alertTitle
        alertMessage = binding.alertMessage
        // The layout's negative-action view serves as submit and its positive-action view serves
        // as cancel; the texts set in onStart are what label them.
        submitPaymentButton = binding.negativeAction
        cancelButton = binding.positiveAction

        submitPaymentButton.setOnClickListener {
            throttle { onSubmitPayment() }
        }

        cancelButton.setOnClickListener {
            throttle { onCancel() }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val displayMetrics = resources.displayMetrics
            // Example: at density 2.0 the 72 dp margin is 144 px, so a 1080 px wide screen gives a
            // 936 px wide dialog.
            val margin = (horizontalMargin * displayMetrics.density).toInt()
            val width = displayMetrics.widthPixels - margin
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Texts are set only when a dialog exists, and are set again on every onStart.
            alertTitle.text = getString(R.string.make_payment_additional_payment_title)
            alertMessage.text = getString(R.string.make_payment_additional_payment_message)
            submitPaymentButton.text = getString(R.string.make_payment_submit_button)
            cancelButton.text = getString(R.string.general_cancel)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity(), theme).apply {
            // Clears the default dialog window background so only the inflated layout is drawn.
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

    private fun onSubmitPayment() {
        viewModel.submitPayment()
        dismiss()
    }

    private fun onCancel() {
        dismiss()
    }
}
