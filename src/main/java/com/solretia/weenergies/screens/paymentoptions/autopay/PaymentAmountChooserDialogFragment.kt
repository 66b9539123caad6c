/*
 * Shows a dialog where the user chooses between the amount due and a typed amount, and reports
 * each choice to AutopayEnrollmentViewModel through setPaymentAmountOption. setViewBindings caches
 * the views and wires the click handlers. onViewCreated then sets up the entry field and
 * subscribes to three streams: the amount-due text, the selected amount type, and a navigator
 * event that closes the dialog. The radio buttons' checked state and the keyboard are set from the
 * selected-type stream, not in the click handlers.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.DialogAutopayAmountChooserBinding
import com.solretia.weenergies.screens.makepayment.PaymentAmountType
import com.solretia.weenergies.utils.DollarWithCentsFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.setStringResource
import com.solretia.weenergies.utils.showKeyboard
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PaymentAmountChooserDialogFragment : BaseMvvmDialogFragment() {
    @LayoutRes
    override val layoutResourceId = R.layout.dialog_autopay_amount_chooser
    override val binding: DialogAutopayAmountChooserBinding by FragmentViewBindingProperty { _: Fragment ->
        DialogAutopayAmountChooserBinding.bind(requireView())
    }
    override val viewModel: AutopayEnrollmentViewModel by instance()

    lateinit var amountDueAmount: TextView
    lateinit var otherAmountEditText: EditText
    lateinit var amountDueRadioButton: RadioButton
    lateinit var otherAmountRadioButton: RadioButton
    lateinit var otherAmountContainer: View

    override fun setViewBindings() {
        super.setViewBindings()
        amountDueAmount = binding.amountDueAmount
        otherAmountEditText = binding.otherAmountAmount
        amountDueRadioButton = binding.amountDueRadioButton
        otherAmountRadioButton = binding.otherAmountRadioButton
        otherAmountContainer = binding.otherAmountContainer
        // The radio button and the text or container beside it share one handler, so tapping
        // anywhere on an option's row selects it.
        amountDueRadioButton.setOnClickListener { onAmountDueSelected() }
        amountDueAmount.setOnClickListener { onAmountDueSelected() }
        otherAmountRadioButton.setOnClickListener { onOtherAmountSelected() }
        otherAmountContainer.setOnClickListener { onOtherAmountSelected() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureOtherAmountEditText()
        subscribe(viewModel.getOrPut("amount due text") {
            // Flowable.defer postpones reading viewModel.amountDueText until the live data is
            // subscribed.
            PublisherLiveData(Flowable.defer { viewModel.amountDueText })
        } as PublisherLiveData<Either<UIError, StringResource>>) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> amountDueAmount.text = getString(it.b)
            }
        }
        subscribe(viewModel.getOrPut("Selected type") {
            PublisherLiveData(Flowable.defer { viewModel.selectedPaymentAmount })
        } as PublisherLiveData<Either<UIError, PaymentAmountType>>) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    // Both flags come from the same value, so one emission checks one button and
                    // clears the other; for example, OTHER_AMOUNT checks the other-amount button
                    // and unchecks amount due.
                    amountDueRadioButton.isChecked = it.b == PaymentAmountType.AMOUNT_DUE
                    otherAmountRadioButton.isChecked = it.b == PaymentAmountType.OTHER_AMOUNT
                    if (it.b == PaymentAmountType.OTHER_AMOUNT) {
                        requireContext().showKeyboard(otherAmountEditText)
                    } else {
                        hideKeyboard()
                    }
                }
            }
        }

        subscribe(viewModel.navigator.live { exitDialogChooser }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> dismiss()
            }
        }
    }

    private fun onAmountDueSelected() {
        // The amount-due option sends the text shown on screen and uses setPaymentAmountOption's
        // default third argument, whereas the typing path passes false.
        viewModel.setPaymentAmountOption(
            amountDueAmount.text.toString(), PaymentAmountType.AMOUNT_DUE
        )
    }

    private fun onOtherAmountSelected() {
        viewModel.setPaymentAmountOption(
            otherAmountEditText.text.toString(), PaymentAmountType.OTHER_AMOUNT, false
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val displayMetrics = resources.displayMetrics
            // The margin is scaled by density, so it works like a dp value; for example, 1080 px
            // at density 2.75 gives 1080 - 88 = 992 px.
            val width = displayMetrics.widthPixels - (HORIZONTAL_MARGIN_PIXELS * displayMetrics.density).toInt()
            // The window width is set in onStart because the dialog and its window exist by then.
            it.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun configureOtherAmountEditText() {
        otherAmountEditText.apply {
            addFilteringListener(DollarWithCentsFormatter)
            // Plain and long clicks are turned off on the field; context clicks are turned off
            // only on API 23 and above, where that property exists.
            isClickable = false
            isLongClickable = false
            if (Build.VERSION.SDK_INT >= 23) {
                // Disable the context menu on the amount field.
                isContextClickable = false
            }

            // Done sends the typed amount with the default third argument. Returning true for
            // every action consumes it, so the IME's default handling is skipped.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.setPaymentAmountOption(
                        otherAmountEditText.text.toString(),
                        PaymentAmountType.OTHER_AMOUNT
                    )
                }
                return@setOnEditorActionListener true
            }

            // When the arguments bundle exists, a missing key reads as 0.0, so the field is
            // prefilled as a formatted zero. Setting this text before doOnTextChanged is attached
            // keeps the prefill from being reported to the view model.
            arguments?.getDouble(OTHER_AMOUNT_VALUE)?.let {
                setStringResource(StringResource(R.string.usd_format, it))
            }
            // Every edit reports the current text as OTHER_AMOUNT, with false as the third
            // argument.
            doOnTextChanged { _, _, _, _ ->
                viewModel.setPaymentAmountOption(
                    otherAmountEditText.text.toString(),
                    PaymentAmountType.OTHER_AMOUNT,
                    false
                )
            }
        }
    }

    companion object {
        /**
         * Lets callers write PaymentAmountChooserDialogFragment(amount). The value travels in the
         * fragment arguments, which the framework restores when the fragment is recreated.
         */
        operator fun invoke(otherAmount: Double) = PaymentAmountChooserDialogFragment().apply {
            val argumentsBundle = Bundle().also {
                it.putDouble(OTHER_AMOUNT_VALUE, otherAmount)
            }
            arguments = argumentsBundle
        }

        const val OTHER_AMOUNT_VALUE = "other_amount"
        /**
         * Multiplied by display density in onStart, so this is the total horizontal margin in
         * density-independent units.
         */
        const val HORIZONTAL_MARGIN_PIXELS = 32
    }
}
