/*
 * Shows the details of a payment arrangement: the past-due amount, the paid and remaining rows
 * with their expandable schedule lists, the outstanding balance and the terms text.
 * setViewBindings caches the views from the binding and sends row and button taps, through
 * throttle, to the view model. onViewCreated creates the two list adapters and subscribes each
 * view to one view-model stream. Each stream is wrapped in a PublisherLiveData and stored in the
 * view model under a string key. A Right value updates its view and a Left UIError goes to
 * onErrorSubmitted; the fragment keeps no expand state of its own.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentPayArrangementPlanDetailsBinding
import com.solretia.weenergies.uimodels.PaymentScheduleItem
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PayArrangementPlanDetailsFragment :
        BaseMvvmFragment() {

    override val layoutResourceId: Int
        get() = R.layout.fragment_pay_arrangement_plan_details

    /**
     * Comes from the Kodein container, so the fragment never builds its own view model.
     */
    override val viewModel: PayArrangementDetailsViewModel by instance()

    /**
     * Binds through requireView(), so it can only be read while the fragment's view exists.
     */
    override val binding: FragmentPayArrangementPlanDetailsBinding by
            FragmentViewBindingProperty { FragmentPayArrangementPlanDetailsBinding.bind(requireView()) }

    override val statusBarStyle: StatusBarStyle = StatusBarStyle.LIGHT

    /**
     * These lateinit views must be assigned in setViewBindings before any subscription callback or
     * adapter setup reads them, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var pastDueView: TextView
    private lateinit var paidView: TextView
    private lateinit var detailsPaidLabel: TextView
    private lateinit var paidList: RecyclerView
    private lateinit var paidArrow: ImageView
    private lateinit var remainingView: TextView
    private lateinit var outstandingView: TextView
    private lateinit var detailsRemainingLabel: TextView
    private lateinit var remainingList: RecyclerView
    private lateinit var remainingArrow: ImageView
    private lateinit var termsView: TextView
    private lateinit var primaryCta: Button

    /**
     * Created fresh in onViewCreated, so a recreated view never keeps an adapter attached to an
     * older RecyclerView.
     */
    private lateinit var paidAdapter: PaymentScheduleAdapter
    private lateinit var remainingAdapter: PaymentScheduleAdapter

    override fun setViewBindings() {
        super.setViewBindings()

        pastDueView = binding.payArrangementDetailsArrangementAmount
        paidView = binding.payArrangementDetailsPaid

        detailsPaidLabel = binding.payArrangementDetailsPaidLabel
        paidList = binding.payArrangementDetailsPaidBreakdown
        paidArrow = binding.payArrangementDetailsPaidArrow

        // The amount, the label and the arrow all call the same handler, so a tap anywhere on the
        // paid row asks the view model to toggle that list.
        paidView.setOnClickListener {
            onPaidRowClick()
        }
        detailsPaidLabel.setOnClickListener {
            onPaidRowClick()
        }
        paidArrow.setOnClickListener {
            onPaidRowClick()
        }


        remainingView = binding.payArrangementDetailsRemaining
        detailsRemainingLabel = binding.payArrangementDetailsRemainingLabel
        outstandingView = binding.payArrangementDetailsOutstanding
        remainingList = binding.payArrangementDetailsRemainingBreakdown
        remainingArrow = binding.payArrangementDetailsRemainingArrow

        remainingView.setOnClickListener {
            onRemainingRowClick()
        }
        detailsRemainingLabel.setOnClickListener {
            onRemainingRowClick()
        }
        remainingArrow.setOnClickListener {
            onRemainingRowClick()
        }

        termsView = binding.payArrangementDetailsTerms

        primaryCta = binding.payArrangementDetailsPrimaryButton

        primaryCta.setOnClickListener {
            onPrimaryButtonClick()
        }

        // The toolbar is nullable, so its inset adjustment is skipped when there is none, while
        // the bottom button always gets one.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Wrapped in the base class's throttle before the view model is told, as the other two tap
     * handlers are.
     */
    private fun onPaidRowClick() {
        throttle {
            viewModel.onPaidRowClick()
        }
    }

    private fun onRemainingRowClick() {
        throttle {
            viewModel.onRemainingRowClick()
        }
    }

    private fun onPrimaryButtonClick() {
        throttle {
            viewModel.onMakeAPaymentClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paidAdapter = PaymentScheduleAdapter()
        paidList.adapter = paidAdapter

        remainingAdapter = PaymentScheduleAdapter()
        remainingList.adapter = remainingAdapter

        // getOrPut caches the LiveData in the view model under this key, so each key must be
        // distinct; a repeated key would hand back the stream stored first, and the unchecked cast
        // would apply to it.
        subscribe(
                viewModel.getOrPut("PA Details past due") {
                    // Flowable.defer delays reading pastDueAmount until something subscribes, not
                    // when the LiveData is built.
                    PublisherLiveData(Flowable.defer { viewModel.pastDueAmount })
                } as PublisherLiveData<Either<UIError, StringResource>>,
        ) {
            // Only one branch of the Either runs: a Right StringResource is resolved to text by
            // getString, and a Left UIError is passed on to onErrorSubmitted.
            it.map { value ->
                pastDueView.text = getString(value)
            }.mapLeft { value ->
                onErrorSubmitted(value)
            }
        }

        subscribe(
                viewModel.getOrPut("PA Details paid amount") {
                    PublisherLiveData(Flowable.defer { viewModel.paidAmount })
                } as PublisherLiveData<Either<UIError, StringResource>>,
        ) {
            it.map { value ->
                paidView.text = getString(value)
            }.mapLeft { value ->
                onErrorSubmitted(value)
            }
        }

        subscribe(
                viewModel.getOrPut("PA Details paid breakdown") {
                    PublisherLiveData(Flowable.defer { viewModel.paidBreakdown })
                } as PublisherLiveData<Either<UIError, List<PaymentScheduleItem>>>,
        ) {
            it.map { value ->
                paidAdapter.submitList(value)
                // The arrow is hidden for an empty list, because there is nothing to expand. Taps
                // on the amount or the label still reach the view model.
                paidArrow.isVisible = value.isNotEmpty()
            }.mapLeft { error -> onErrorSubmitted(error) }
        }

        subscribe(
                viewModel.getOrPut("PA Details paid breakdown visible") {
                    PublisherLiveData(Flowable.defer { viewModel.paidItemsExpanded })
                } as PublisherLiveData<Either<UIError, Boolean>>,
        ) {
            it.map { show ->
                paidArrow.setImageResource(if (show) R.drawable.ic_up_dark_grey else R.drawable.ic_down_dark_grey)
                paidList.isVisible = show
            }.mapLeft { value ->
                onErrorSubmitted(value)
            }
        }

        subscribe(
                viewModel.getOrPut("PA Details outstanding balance") {
                    PublisherLiveData(Flowable.defer { viewModel.outstandingBalance })
                } as PublisherLiveData<Either<UIError, StringResource>>,
        ) {
            it.map { value ->
                outstandingView.text = getString(value)
            }.mapLeft { value ->
                onErrorSubmitted(value)
            }
        }

        subscribe(
                viewModel.getOrPut("PA Details remaining amount") {
                    // remainingCount is an Int shown as a bare number, so 3 is displayed as "3"
                    // with no formatting or string resource.
                    PublisherLiveData(Flowable.defer { viewModel.remainingCount })
                } as PublisherLiveData<Either<UIError, Int>>,
        ) {
            it.map { value ->
                remainingView.text = value.toString()
            }.mapLeft { value ->
                onErrorSubmitted(value)
            }
        }

        subscribe(
                viewModel.getOrPut("PA Details remaining breakdown") {
                    PublisherLiveData(Flowable.defer { viewModel.remainingBreakdown })
                } as PublisherLiveData<Either<UIError, List<PaymentScheduleItem>>>,
        ) {
            it.map { value ->
                remainingAdapter.submitList(value)
                // Works like the paid list: an empty remaining schedule hides its arrow.
                remainingArrow.isVisible = value.isNotEmpty()
            }.mapLeft { error -> onErrorSubmitted(error) }
        }

        subscribe(
                viewModel.getOrPut("PA Details remaining breakdown visible") {
                    PublisherLiveData(Flowable.defer { viewModel.remainingItemsExpanded })
                } as PublisherLiveData<Either<UIError, Boolean>>,
        ) {
            it.map { show ->
                remainingArrow.setImageResource(if (show) R.drawable.ic_up_dark_grey else R.drawable.ic_down_dark_grey)
                // Expanding is driven only by remainingItemsExpanded, so the view model decides
                // whether a tap opens or closes the list.
                remainingList.isVisible = show
            }.mapLeft { value ->
                onErrorSubmitted(value)
            }
        }

        subscribe(
                viewModel.getOrPut("PA Details terms and conditions text") {
                    // appealTerms is already a String, so it is set directly without resolving a
                    // StringResource.
                    PublisherLiveData(Flowable.defer { viewModel.appealTerms })
                } as PublisherLiveData<Either<UIError, String>>,
        ) {
            it.map { value -> termsView.text = value }.mapLeft { value -> onErrorSubmitted(value) }
        }

        subscribe(
                viewModel.getOrPut("PA Details terms and conditions visibility") {
                    // Visibility is a separate stream from the text, so the terms can be hidden
                    // while keeping their last text.
                    PublisherLiveData(Flowable.defer { viewModel.appealTermsVisibility })
                } as PublisherLiveData<Either<UIError, Boolean>>,
        ) {
            it.map { value -> termsView.isVisible = value }.mapLeft { value -> onErrorSubmitted(value) }
        }
    }
}
