/*
 * Shows a budget billing card whose labels come from view-model streams and whose button leads to
 * budget billing enrollment. setViewBindings caches the card's text views, wires the button and
 * fills the fixed title, body and button text. onViewCreated then subscribes to one stream per
 * label, plus one navigation stream. Every stream delivers an Either: Right values are written
 * into the cached views, and Left values go to onErrorSubmitted. A button tap calls the view
 * model, and the enrollment screen is started from the navigator subscription.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.ContextualCardBudgetBillingBinding
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingEnrollmentActivity
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance

class OverviewBudgetBillingCardFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.contextual_card_budget_billing
    /**
     * Binds to the fragment's existing view through requireView, so reading binding before the
     * view exists throws.
     */
    override val binding by FragmentViewBindingProperty { ContextualCardBudgetBillingBinding.bind(it.requireView()) }
    override val viewModel by instance<OverviewBudgetBillingCardViewModel>()

    /**
     * Assigned in setViewBindings; a subscription callback that writes to these before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var monthlyBudgetAmount: TextView
    private lateinit var actualMonthlyUseAmount: TextView
    private lateinit var currentBudgetMonth: TextView
    private lateinit var settleDate: TextView
    private lateinit var cardMessageTop: TextView
    private lateinit var primaryCta: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        monthlyBudgetAmount = binding.monthlyBudgetAmount
        actualMonthlyUseAmount = binding.actualMonthlyUseAmount
        currentBudgetMonth = binding.currentBudgetMonth
        settleDate = binding.settlementDate
        cardMessageTop = binding.cardMessageTop
        primaryCta = binding.primaryCta

        // The listener routes through onUserTapCta, so every tap goes through the throttle wrapper
        // rather than reaching the view model directly.
        primaryCta.setOnClickListener { onUserTapCta() }

        binding.cardTitle.text = getString(R.string.budget_billing_card_title)
        binding.cardMessage.text = getString(R.string.budget_billing_contextual_card_message_body)
        primaryCta.text = getString(R.string.budget_billing_contextual_card_cta)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each subscription names its stream with a label string. Amounts and card messages pass
        // through the getString helper, while settlement date and budget month are set exactly as
        // delivered.
        subscribe(viewModel.live("Monthly Budget Amount") { budgetAmount }) {
            when (it) {
                is Either.Right -> {
                    monthlyBudgetAmount.text = getString(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(viewModel.live("Settlement Date") { settlementDate }) {
            when (it) {
                is Either.Right -> {
                    settleDate.text = it.b
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(viewModel.live("Budget Month") { budgetMonth }) {
            when (it) {
                is Either.Right -> {
                    currentBudgetMonth.text = it.b
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(viewModel.live("Actual budget amount") { actualAmount }) {
            when (it) {
                is Either.Right -> {
                    actualMonthlyUseAmount.text = getString(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(viewModel.live("Card message top") { cardTopMessage }) {
            when (it) {
                is Either.Right -> {
                    cardMessageTop.text = getString(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // On Right only the emission matters; its value is ignored and the enrollment activity is
        // started with the fragment's context.
        subscribe(viewModel.navigator.live { showBudgetBillingScreen }) {
            when (it) {
                is Either.Right -> {
                    BudgetBillingEnrollmentActivity.start(requireContext())
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    private fun onUserTapCta() {
        // The view-model call runs inside throttle instead of being invoked directly from the
        // click listener.
        throttle {
            viewModel.onManageBudgetBillingTap()
        }
    }
}
