/*
 * Shows a payment arrangement confirmation with a down payment amount and due date, a payment
 * schedule list, and terms text whose content and visibility come from separate streams.
 * setViewBindings caches the views from the binding and wires the two buttons. onViewCreated then
 * creates the list adapter and subscribes to three streams from the shared enrollment view model.
 * Each stream is fetched from the view model by a string key through getOrPut, with a lambda that
 * builds it if needed. Button clicks go through throttle before reaching the view model.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentPayArrangementConfirmationBinding
import com.solretia.weenergies.uimodels.UIPayArrangementCalculation
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptMarginEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PayArrangementConfirmationFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_pay_arrangement_confirmation
    override val viewModel: PayArrangementEnrollmentViewModel by instance()
    override val binding: FragmentPayArrangementConfirmationBinding by viewBinding(FragmentPayArrangementConfirmationBinding::bind)
    override val statusBarStyle: StatusBarStyle = StatusBarStyle.LIGHT

    /**
     * These lateinit views are assigned only in setViewBindings, so reading any of them before
     * that call throws UninitializedPropertyAccessException.
     */
    lateinit var downPaymentAmount: TextView
    lateinit var downPaymentDueDateView: TextView
    lateinit var appealTermsView: TextView
    lateinit var primaryCta: Button
    lateinit var secondaryCta: Button
    lateinit var adapter: PaymentScheduleAdapter
    lateinit var paymentScheduleList: RecyclerView

    override fun setViewBindings() {
        super.setViewBindings()
        appealTermsView = binding.payArrangementConfirmationTerms
        downPaymentAmount = binding.downPaymentAmount
        downPaymentDueDateView = binding.downPaymentDueDate
        paymentScheduleList = binding.paymentScheduleList
        primaryCta = binding.payArrangementConfirmationPrimaryButton.apply {
            setOnClickListener {
                onPrimaryButtonClick()
            }
        }
        secondaryCta = binding.payArrangementConfirmationSecondaryButton.apply {
            setOnClickListener {
                onSecondaryButtonClick()
            }
        }
        // The toolbar may be null, and the safe call then skips the edge-to-edge adjustment.
        getToolbar()?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
        binding.payArrangementConfirmationIcon.adaptMarginEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.visibility = View.GONE
        // The adapter must be assigned before the subscriptions below, because the schedule
        // handler calls adapter.submitList and an unassigned lateinit would throw.
        adapter = PaymentScheduleAdapter()
        paymentScheduleList.adapter = adapter

        (viewModel.getOrPut("Pay Arrangement Plan Info") {
            // Flowable.defer reads viewModel.paymentCalculationSchedule only when the stream is
            // subscribed, not when this factory lambda runs.
            PublisherLiveData(Flowable.defer { viewModel.paymentCalculationSchedule })
        } as PublisherLiveData<Either<UIError, UIPayArrangementCalculation>>).subscribe {
            // A Left goes to onErrorSubmitted and leaves the down payment views and list
            // unchanged. A Right fills the amount, the due date and the schedule together.
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    downPaymentAmount.text = getString(it.b.downPaymentAmount)
                    downPaymentDueDateView.text = it.b.downPaymentDueDate
                    adapter.submitList(it.b.paymentScheduleList)
                }
            }
        }

        (viewModel.getOrPut("Terms and Conditions text") {
            // The terms text and its visibility use separate keys and streams, so the text can
            // arrive without the view being shown.
            PublisherLiveData(Flowable.defer { viewModel.appealTerms })
        } as PublisherLiveData<Either<UIError, String>>).subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> appealTermsView.text = it.b
            }
        }

        (viewModel.getOrPut("Terms and Conditions visibility") {
            PublisherLiveData(Flowable.defer { viewModel.appealTermsVisibility })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> appealTermsView.visibility = if (it.b) { View.VISIBLE } else { View.GONE }
            }
        }
    }

    fun onPrimaryButtonClick() {
        // The click reaches the view model only through throttle, so the view model never receives
        // it directly from the listener.
        throttle {
            viewModel.onConfirmationPayDownPaymentButtonClick()
        }
    }

    fun onSecondaryButtonClick() {
        throttle {
            viewModel.onConfirmationDoneButtonClick()
        }
    }
}
