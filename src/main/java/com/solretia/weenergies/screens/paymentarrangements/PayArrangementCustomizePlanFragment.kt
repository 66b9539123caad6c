/*
 * Screen where the user builds a custom payment arrangement by typing a down payment and a monthly
 * installment amount, while the balance, remaining balance, payment count and select-plan button
 * follow the view model. Typed text is parsed as US currency and passed to the view model setters
 * when a field loses focus, its keyboard is dismissed or the down payment's editor action fires.
 * Each view model stream delivers an Either: a Right value updates one view, and a Left error is
 * either shown beside its field or passed to onErrorSubmitted. The views are held in lateinit
 * fields that setViewBindings must fill before any listener or subscription reads them.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import arrow.core.Either.Left
import arrow.core.Either.Right
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentPayArrangementCustomizePlanBinding
import com.solretia.weenergies.utils.DollarWithCentsFormatter
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.KeyboardDismissListenerEditText
import org.kodein.di.generic.instance
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale

class PayArrangementCustomizePlanFragment : BaseMvvmFragment() {

    override val statusBarStyle: StatusBarStyle
        get() = StatusBarStyle.PRIMARY

    /**
     * Resolved through Kodein's generic instance binding, so which object is returned depends on
     * the DI module bindings.
     */
    override val viewModel by instance<PayArrangementEnrollmentViewModel>()
    override val layoutResourceId: Int
        get() = R.layout.fragment_pay_arrangement_customize_plan
    override val binding: FragmentPayArrangementCustomizePlanBinding by FragmentViewBindingProperty {
        FragmentPayArrangementCustomizePlanBinding.bind(requireView())
    }

    /**
     * Each lateinit view below throws UninitializedPropertyAccessException if it is read before
     * setViewBindings has assigned it.
     */
    lateinit var scrollContainer: ScrollView

    lateinit var balance: TextView
    lateinit var downPaymentView: KeyboardDismissListenerEditText
    lateinit var downPaymentMinView: TextView
    lateinit var downPaymentErrorView: TextView
    lateinit var remainingBalanceView: TextView
    lateinit var remainingBalancePromptView: HtmlTextView
    lateinit var amountView: KeyboardDismissListenerEditText
    lateinit var amountErrorView: TextView
    lateinit var paymentCountView: TextView

    lateinit var selectPlanButton: Button

    /**
     * A US currency instance parses text such as "$1,250.50" to 1250.5. The ParsePosition overload
     * of parse returns null instead of throwing, so text it cannot parse, for example text without
     * the dollar prefix, means the view model setter is skipped.
     */
    private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)

    override fun setViewBindings() {
        super.setViewBindings()
        scrollContainer = binding.payArrangementCustomizeScrollContainer
        balance = binding.payArrangementCustomizeBalance
        downPaymentView = binding.payArrangementCustomizeDownPayment
        downPaymentMinView = binding.payArrangementCustomizeDownPaymentMinimum
        downPaymentErrorView = binding.payArrangementCustomizeDownPaymentError
        remainingBalanceView = binding.payArrangementCustomizeRemainingBalance
        remainingBalancePromptView = binding.payArrangementCustomizeRemainderPrompt
        amountView = binding.payArrangementCustomizeAmount
        amountErrorView = binding.payArrangementCustomizeAmountError
        paymentCountView = binding.payArrangementCustomizeCount
        selectPlanButton = binding.payArrangementCustomizeButton

        selectPlanButton.setOnClickListener { onSelectPlanClicked() }

        // Losing focus commits the down payment. The editor action does the same and returns true,
        // which consumes the action so the default IME handling does not also run.
        downPaymentView.setOnFocusChangeListener { _, focused -> onDownPaymentFocusChange(focused) }
        downPaymentView.setOnEditorActionListener { _, _, _ ->
            onDownPaymentNextPressed()
        }

        // The installment amount is committed only when focus leaves the field, and also on
        // keyboard dismissal (set up in onViewCreated).
        amountView.setOnFocusChangeListener { _, focused -> onInstallmentAmountChange(focused) }

        toolbar?.adaptTopViewToEdgeToEdge()

        selectPlanButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ADJUST_PAN pans the window so the focused field stays above the soft keyboard rather
        // than resizing the layout around it.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        subscribe(viewModel.liveSingle<StringResource>("Account Balance") { accountBalance }) {
            when (it) {
                is Right -> balance.text = getString(it.b)
                is Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live<StringResource>("Down Payment Minimum Label") { downPaymentMinimumLabel }) {
            when (it) {
                is Right -> downPaymentMinView.text = getString(it.b)
                is Left -> onErrorSubmitted(it.a)
            }
        }
        // BufferType.EDITABLE keeps the text editable after the view model writes the formatted
        // down payment back into the field.
        subscribe(viewModel.live<StringResource>("Down Payment value") { downPayment }) {
            when (it) {
                is Right -> {
                    downPaymentView.setText(getString(it.b), TextView.BufferType.EDITABLE)
                }

                is Left -> onErrorSubmitted(it.a)
            }
        }
        // A Right(Unit) means the down payment is valid and clears the inline error. Too-small and
        // too-big errors are shown under the field, with isActivated switching the field to its
        // activated drawable state. Any other error clears the inline state and goes to the
        // generic handler, so a stale message never stays on screen.
        subscribe(viewModel.live<Unit>("Down Payment Error") { downPaymentError }) {
            when(it) {
                is Right -> {
                    clearDownPaymentErrorState()
                }
                is Left -> {
                    val appError = it.a
                    when(appError) {
                        // CustomizePaDownPaymentTooSmall is matched by equality as an object,
                        // while CustomizePaDownPaymentTooBig is matched by type because it is a
                        // class that carries its own message.
                        UIError.CustomizePaDownPaymentTooSmall,
                        is UIError.CustomizePaDownPaymentTooBig -> {
                            downPaymentView.isActivated = true
                            downPaymentErrorView.text = downPaymentErrorView.getString(appError.message)
                            downPaymentErrorView.isVisible = true
                        }
                        else -> {
                            clearDownPaymentErrorState()
                            onErrorSubmitted(appError)
                        }
                    }
                }
            }
        }
        subscribe(viewModel.live<StringResource>("Filtered Remaining Balance") { remainingBalanceFiltered }) {
            when(it) {
                is Right -> {
                    remainingBalanceView.text = getString(it.b)
                }
                is Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }
        subscribe(viewModel.live<Boolean>("Remaining Balance Enabled") { remainingBalanceEnabled }) {
            when(it) {
                is Right -> {
                    remainingBalanceView.isEnabled = it.b
                }
                is Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }
        subscribe(viewModel.live<StringResource>("Remaining Balance Prompt") { remainingBalanceMessage }) {
            when(it) {
                is Right -> {
                    remainingBalancePromptView.text = getString(it.b)
                }
                is Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }
        subscribe(viewModel.live<StringResource>("Monthly Payment") { monthlyPayment }) {
            when(it) {
                is Right -> {
                    amountView.setText(getString(it.b), TextView.BufferType.EDITABLE)
                }
                is Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }
        // Amount errors are shown inline under the amount field. Down payment errors only clear
        // this field's error state, because the down payment stream already displays them, and any
        // other error is reported once through onErrorSubmitted.
        subscribe(viewModel.live<Unit>("Monthly Payment Error") { monthlyPaymentError }) {
            when(it) {
                is Right -> {
                    clearMonthlyAmountErrorState()
                }
                is Left -> {
                    val appError = it.a
                    when(appError) {
                        is UIError.CustomizePaAmountTooSmall,
                        is UIError.CustomizePaAmountTooBig -> {
                            amountView.isActivated = true
                            amountErrorView.text = amountErrorView.getString(appError.message)
                            amountErrorView.isVisible = true
                        }
                        is UIError.CustomizePaDownPaymentTooSmall,
                        is UIError.CustomizePaDownPaymentTooBig -> clearMonthlyAmountErrorState()
                        else -> {
                            clearMonthlyAmountErrorState()
                            onErrorSubmitted(appError)
                        }
                    }
                }
            }
        }
        subscribe(viewModel.live<Boolean>("Monthly Payment Is Enabled") { monthlyPaymentIsEnabled }) {
            when(it) {
                is Right -> {
                    amountView.isEnabled = it.b
                }
                is Left -> onErrorSubmitted(it.a)
            }
        }
        // On a validation error from either field the count view is disabled but keeps its last
        // number, so an out-of-date count looks inactive. Any other error re-enables the view and
        // is reported.
        subscribe(viewModel.live<Int>("Payment Count") { paymentCount }) {
            when(it) {
                is Right -> {
                    paymentCountView.isEnabled = true
                    paymentCountView.text = it.b.toString()
                }
                is Left -> {
                    val appError = it.a
                    when(appError) {
                        is UIError.CustomizePaDownPaymentTooSmall,
                        is UIError.CustomizePaDownPaymentTooBig,
                        is UIError.CustomizePaAmountTooSmall,
                        is UIError.CustomizePaAmountTooBig -> {
                            paymentCountView.isEnabled = false
                        }
                        else -> {
                            paymentCountView.isEnabled = true
                            onErrorSubmitted(appError)
                        }
                    }
                }
            }
        }
        subscribe(viewModel.live<Boolean>("Select Plan Is Enabled") { selectCustomPlanButtonIsEnabled }) {
            when(it) {
                is Right -> {
                    selectPlanButton.isEnabled = it.b
                }
                is Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }

        // Dismissing the keyboard commits the value the same way as losing focus. The filtering
        // listener applies DollarWithCentsFormatter to what the user types in both fields.
        downPaymentView.setKeyboardDismissedListener { onDownPaymentSet() }
        downPaymentView.addFilteringListener(DollarWithCentsFormatter)
        amountView.setKeyboardDismissedListener { onAmountSet() }
        amountView.addFilteringListener(DollarWithCentsFormatter)

    }

    /**
     * Resets the down payment field to its normal look: the activated state is cleared and the
     * error text is hidden and emptied.
     */
    private fun clearDownPaymentErrorState() {
        downPaymentView.isActivated = false
        downPaymentErrorView.apply {
            isVisible = false
            text = ""
        }
    }

    /**
     * Same reset as clearDownPaymentErrorState, applied to the installment amount field and its
     * error text.
     */
    private fun clearMonthlyAmountErrorState() {
        amountView.isActivated = false
        amountErrorView.apply {
            isVisible = false
            text = ""
        }
    }

    private fun onDownPaymentFocusChange(focused: Boolean) {
        if(!focused) onDownPaymentSet()
    }

    private fun onDownPaymentNextPressed(): Boolean {
        onDownPaymentSet()
        return true
    }

    /**
     * Parses from index 0, so "$300.00" becomes 300.0 and reaches setDownPayment. The scroll to
     * the remaining balance and the move of focus to the amount field happen even when parsing
     * fails, so the user always moves on to the next input.
     */
    private fun onDownPaymentSet() {
        currencyFormatter.parse(downPaymentView.text.toString(), ParsePosition(0))?.toDouble()?.let(viewModel::setDownPayment)
        scrollContainer.smoothScrollTo(0, remainingBalanceView.top)
        amountView.requestFocus()
    }

    private fun onInstallmentAmountChange(focused: Boolean) {
        if(!focused) onAmountSet()
    }

    /**
     * Parses the installment text the same way as the down payment, for example "$75.25" to
     * setInstallmentAmount(75.25), then hides the keyboard because this is the last input on the
     * screen.
     */
    private fun onAmountSet() {
        currencyFormatter.parse(amountView.text.toString(), ParsePosition(0))?.toDouble()?.let(viewModel::setInstallmentAmount)
        hideKeyboard()
    }

    /**
     * Only forwards the click; the view model decides what selecting the custom plan does, and the
     * button's enabled state comes from selectCustomPlanButtonIsEnabled.
     */
    private fun onSelectPlanClicked() {
        viewModel.onSelectCustomPlanButtonClicked()
    }

}
