/*
 * Shows the default payment-arrangement plans and lets the user pick one or switch to a custom
 * plan. setViewBindings copies views from the binding into lateinit fields and wires the two
 * buttons. onViewCreated then builds the plan adapter and subscribes to keyed view-model values.
 * Each value arrives as an Either: Right updates a view, Left goes to onErrorSubmitted. Reading
 * the lateinit fields before setViewBindings has assigned them throws
 * UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentPayArrangmentDefaultsBinding
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.HtmlTextView

import androidx.recyclerview.widget.RecyclerView

import org.kodein.di.generic.instance

class PayArrangementDefaultPlansFragment : BaseMvvmFragment() {
    override val viewModel: PayArrangementEnrollmentViewModel by instance()
    override val binding by viewBinding(FragmentPayArrangmentDefaultsBinding::bind)
    override val layoutResourceId = R.layout.fragment_pay_arrangment_defaults
    override val statusBarStyle = StatusBarStyle.PRIMARY
    /**
     * Reading any of these lateinit fields before it is assigned throws, so code that runs earlier
     * must not touch them.
     */
    lateinit var defaultsList: RecyclerView
    lateinit var primaryButton: Button
    lateinit var customPlan: TextView
    lateinit var defaultsAdapter: PayArrangementDefaultPlanAdapter
    lateinit var downPaymentMessage: HtmlTextView
    lateinit var downPaymentAmount: TextView
    lateinit var dueDate: TextView
    lateinit var remainingBalanceMessageView: HtmlTextView

    override fun setViewBindings() {
        super.setViewBindings()
        downPaymentMessage = binding.downPaymentDescription
        downPaymentAmount = binding.downPaymentAmount
        dueDate = binding.downPaymentDueDate
        remainingBalanceMessageView = binding.remainingBalance
        defaultsList = binding.defaultsList
        primaryButton = binding.primaryButton
        customPlan = binding.customPlan

        // Both buttons call the view model through throttle, so only the click handlers below need
        // to change if that behaviour changes.
        primaryButton.setOnClickListener { onPrimaryButtonClick() }
        customPlan.setOnClickListener { onSecondaryButtonClick() }

        // getToolbar may return null; the safe call then skips the top inset adjustment, while the
        // primary button still gets its bottom inset.
        getToolbar()?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt each time the view is created. Tapping a row passes that row's
        // plan display object straight to onChooseDefaultPaymentPlan.
        defaultsAdapter = PayArrangementDefaultPlanAdapter { planDisplay ->
            viewModel.onChooseDefaultPaymentPlan(planDisplay)
        }
        defaultsList.adapter = defaultsAdapter

        // Live data is cached in the view model under each key
        viewModel.liveSingle("Down Payment Description") { downPaymentDescription }.subscribe {
            // In this Either, b holds the success value and a holds the error. Text values go
            // through the getString helper before they are shown.
            when(it) {
                is Either.Right -> downPaymentMessage.text = this.getString(it.b)
                is Either.Left -> this.onErrorSubmitted(it.a)
            }
        }

        viewModel.live("Down Payment Minimum No Symbol") { downPaymentMinimumNoSymbol }.subscribe {
            when(it) {
                is Either.Right -> downPaymentAmount.text = this.getString(it.b)
                is Either.Left -> this.onErrorSubmitted(it.a)
            }
        }

        viewModel.live("Down Payment Due Date") { downPaymentDueDate }.subscribe {
            when(it) {
                is Either.Right -> dueDate.text = this.getString(it.b)
                is Either.Left -> this.onErrorSubmitted(it.a)
            }
        }

        viewModel.live("Remaining Balance") { remainingBalance }.subscribe {
            when(it) {
                is Either.Right -> remainingBalanceMessageView.text = this.getString(it.b)
                is Either.Left -> this.onErrorSubmitted(it.a)
            }
        }

        // Each new Right list replaces the adapter's contents through submitList rather than being
        // added to them.
        viewModel.live("Default plan list") { defaultPlanList }.subscribe {
            when(it) {
                is Either.Right -> defaultsAdapter.submitList(it.b)
                is Either.Left -> this.onErrorSubmitted(it.a)
            }
        }
        viewModel.live("Primary Button Enabled") { primaryButtonEnabled }.subscribe {
            when (it) {
                is Either.Right -> primaryButton.isEnabled = it.b
                is Either.Left -> this.onErrorSubmitted(it.a)
            }
        }
        // When the toggle is false, GONE hides the custom-plan link and also frees its layout
        // space.
        viewModel.live("Payment arrangement custom toggle") { isCustomTermsEnabled }.subscribe {
            when(it) {
                is Either.Right -> customPlan.visibility = if (it.b) View.VISIBLE else View.GONE
                is Either.Left -> this.onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * This runs on every resume, not only the first, so onShowDefaultScreen is called again
     * whenever the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onShowDefaultScreen()
    }

    private fun onPrimaryButtonClick() {
        throttle {
            viewModel.onSelectDefaultPlanButtonClicked()
        }
    }
    private fun onSecondaryButtonClick() {
        throttle {
            viewModel.onCustomizePlanClicked()
        }
    }
}
