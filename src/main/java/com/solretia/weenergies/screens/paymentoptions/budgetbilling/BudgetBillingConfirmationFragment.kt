/*
 * Shows the budget billing enrollment confirmation screen. setViewBindings caches the header,
 * amount, body and button views and wires the button. onViewCreated then subscribes to three text
 * streams from the view model. Each stream emits an Either: Right text is resolved through
 * getString into its view, and Left errors go to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentBudgetBillingConfirmationBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptMarginEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.HtmlTextView
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class BudgetBillingConfirmationFragment: BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_budget_billing_confirmation
    /**
     * These lateinit views are assigned in setViewBindings and read by the subscriptions below, so
     * reading them before that runs throws UninitializedPropertyAccessException.
     */
    lateinit var header: TextView
    lateinit var amountLabel: TextView
    lateinit var body: HtmlTextView
    lateinit var primaryCta: Button
    override val viewModel: BudgetBillingEnrollmentViewModel by instance()
    override val binding: FragmentBudgetBillingConfirmationBinding by FragmentViewBindingProperty {
        // requireView() throws until the fragment has a view, so the binding can only be read
        // after view creation.
        FragmentBudgetBillingConfirmationBinding.bind(requireView())
    }

    override fun setViewBindings() {
        super.setViewBindings()
        header = binding.budgetBillingConfirmationHeader
        amountLabel = binding.budgetBillingConfirmationAmount
        body = binding.budgetBillingConfirmationBody
        primaryCta = binding.primaryButton
        // Clicks go through onPrimaryButtonClick, which wraps the view model call in throttle.
        primaryCta.setOnClickListener{
            onPrimaryButtonClick()
        }
        primaryCta.adaptBottomViewToEdgeToEdge()
        binding.budgetBillingConfirmationImage.adaptMarginEdgeToEdge()
    }

    /**
     * The casts below are unchecked because the Either and StringResource type arguments are
     * erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string key selects which value getOrPut returns, and Flowable.defer postpones
        // reading confirmationHeader until something subscribes.
        val confirmHeaderData = viewModel.getOrPut("BB Confirmation Header") {
            PublisherLiveData(Flowable.defer { viewModel.confirmationHeader })
        } as PublisherLiveData<Either<UIError, StringResource>>
        subscribe(confirmHeaderData){
            when(it) {
                is Either.Right -> header.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Same pattern as the header, under its own key, with budgetBillingAmount filling
        // amountLabel.
        val amountData = viewModel.getOrPut("BB Calculation Amount") {
            PublisherLiveData(Flowable.defer { viewModel.budgetBillingAmount })
        } as PublisherLiveData<Either<UIError, StringResource>>
        subscribe(amountData){
            when(it) {
                is Either.Right -> amountLabel.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Same pattern again, with confirmationBody rendered into the HtmlTextView body.
        val confirmBodyData = viewModel.getOrPut("Confirmation Body Text") {
            PublisherLiveData(Flowable.defer { viewModel.confirmationBody })
        } as PublisherLiveData<Either<UIError, StringResource>>
        subscribe(confirmBodyData){
            when(it) {
                is Either.Right -> body.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * Runs onFinishedEnrollingNext inside throttle rather than calling it directly from the click
     * listener.
     */
    private fun onPrimaryButtonClick() = throttle {
        viewModel.onFinishedEnrollingNext()
    }
}
