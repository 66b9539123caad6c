/*
 * Shows the budget billing terms screen and links it to BudgetBillingEnrollmentViewModel. The
 * checkbox and the enroll button report to the view model, and two view-model streams fill in the
 * calculation paragraph and switch the button on or off. Both streams are kept in the view model
 * under string keys, so a new view after recreation reuses the same PublisherLiveData. Each item
 * is an Either: a Left goes to onErrorSubmitted, and a Right updates the view.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentBudgetBillingTermsBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

/**
 * Budget billing terms: the amount to be billed, the acceptance checkbox and the enroll button.
 */
class BudgetBillingTermsFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_budget_billing_terms
    /**
     * The binding is made from the view the base fragment inflates from layoutResourceId.
     */
    override val binding by viewBinding(FragmentBudgetBillingTermsBinding::bind)
    /**
     * Taken from Kodein; the keyed live data below is stored on this view model, so it lives as
     * long as the view model does.
     */
    override val viewModel: BudgetBillingEnrollmentViewModel by instance()

    override fun setViewBindings() {
        super.setViewBindings()
        // Every change, checking or unchecking, is reported, so the view model always has the
        // box's current state.
        binding.checkboxTerms.setOnCheckedChangeListener { _, isChecked -> viewModel.onTermsCheckboxChecked(isChecked) }
        binding.buttonEnroll.setOnClickListener { throttle { viewModel.onBudgetBillingTermsNext() } }
        toolbar?.adaptTopViewToEdgeToEdge()
        binding.buttonEnroll.adaptBottomViewToEdgeToEdge()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textTitle.text = getString(R.string.budget_billing)

        (viewModel.getOrPut("BB Terms Calculation Paragraph") {
            // Only built when nothing is stored under the key yet. Flowable.defer waits to read
            // termsBBCalculationParagraph until the live data subscribes. The cast below is
            // unchecked, so the key must keep holding this exact type.
            PublisherLiveData(Flowable.defer { viewModel.termsBBCalculationParagraph })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe {
            // The paragraph arrives as a StringResource and is resolved to text here.
            it.fold({ error -> onErrorSubmitted(error) }, { text -> binding.text2.text = getString(text) })
        }

        (viewModel.getOrPut("BB Terms Enroll Button Enabled") {
            // Built only on first use of the key; termsEnrollButtonEnabled is read when the live
            // data subscribes.
            PublisherLiveData(Flowable.defer { viewModel.termsEnrollButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            // Each true or false item sets the button's enabled state, so the button follows the
            // view model and not the checkbox directly.
            it.fold({ error -> onErrorSubmitted(error) }, { enabled -> binding.buttonEnroll.isEnabled = enabled })
        }
    }
}
