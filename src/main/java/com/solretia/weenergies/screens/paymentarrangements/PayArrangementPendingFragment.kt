/*
 * Shows a pending payment arrangement: the down payment amount, its due date, a payment schedule
 * and terms text, all read from the details view model. The view fields are assigned from the
 * binding in setViewBindings. onViewCreated then hides the unused controls, installs the schedule
 * adapter and subscribes to five cached live data sources. Each source emits an Either: Right
 * updates a view and Left goes to onErrorSubmitted. The primary button sends a throttled
 * pay-down-payment click to the view model.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentPayArrangementConfirmationBinding
import com.solretia.weenergies.uimodels.PaymentScheduleItem
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PayArrangementPendingFragment : BaseMvvmFragment() {

    /**
     * The binding below binds this same confirmation layout, and onViewCreated hides the parts
     * this screen does not use.
     */
    override val layoutResourceId: Int = R.layout.fragment_pay_arrangement_confirmation
    override val statusBarStyle = StatusBarStyle.LIGHT

    override val binding by viewBinding(FragmentPayArrangementConfirmationBinding::bind)

    /**
     * These lateinit fields are set in setViewBindings; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appealTermsView: TextView
    lateinit var downPaymentAmountView: TextView
    lateinit var dueDateView: TextView
    lateinit var paymentScheduleList: RecyclerView
    lateinit var confirmationDisclaimer: TextView
    lateinit var primaryCta: View
    lateinit var secondaryButton: View
    lateinit var adapter: PaymentScheduleAdapter

    /**
     * Resolved through Kodein; the live data entries below are cached in this view model under
     * string keys.
     */
    override val viewModel: PayArrangementDetailsViewModel by instance()

    override fun setViewBindings() {
        super.setViewBindings()
        appealTermsView = binding.payArrangementConfirmationTerms
        downPaymentAmountView = binding.downPaymentAmount
        dueDateView = binding.downPaymentDueDate
        confirmationDisclaimer = binding.payArrangementConfirmationDisclaimer
        paymentScheduleList = binding.paymentScheduleList
        // The click listener is attached as the view is bound and runs through throttle in
        // onPrimaryButtonClick.
        primaryCta = binding.payArrangementConfirmationPrimaryButton.apply { setOnClickListener { onPrimaryButtonClick() } }
        secondaryButton = binding.payArrangementConfirmationSecondaryButton
        // toolbar may be null, so the top inset is applied only when it exists; the bottom inset
        // goes to the primary button.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Needed because each getOrPut result is cast to a generic PublisherLiveData type that erasure
     * keeps from being checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE removes both controls from the layout, not just hides them, so they take no space.
        secondaryButton.visibility = View.GONE
        confirmationDisclaimer.visibility = View.GONE

        // A new adapter is made each time the view is created; its rows come only from the
        // breakdown subscription below.
        adapter = PaymentScheduleAdapter()
        paymentScheduleList.adapter = adapter

        viewModel.apply {
            // Each live data is cached in the view model under its key; the source is subscribed lazily
            (getOrPut("Pending Down Payment Amount") {
                // defer reads downPaymentAmount only when the live data subscribes, not when the
                // cache entry is made.
                PublisherLiveData(Flowable.defer { downPaymentAmount })
            } as PublisherLiveData<Either<UIError, StringResource>>).subscribe {
                // Right holds a StringResource, which getString turns into text; Left is passed on
                // as a UIError.
                when (it) {
                    is Either.Right -> downPaymentAmountView.text = getString(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            (getOrPut("Pending Down Payment Due Date") {
                // Keys must be unique, since getOrPut returns whatever is already stored under a
                // key, and a reused key would return a stream of another type.
                PublisherLiveData(Flowable.defer { downPaymentDueDate })
            } as PublisherLiveData<Either<UIError, String>>).subscribe {
                when (it) {
                    is Either.Right -> dueDateView.text = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            (getOrPut("Pending Breakdown") {
                PublisherLiveData(Flowable.defer { pendingBreakdown })
            } as PublisherLiveData<Either<UIError, List<PaymentScheduleItem>>>).subscribe {
                // submitList replaces the adapter's whole list with each emission.
                when (it) {
                    is Either.Right -> adapter.submitList(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            (getOrPut("Terms and Conditions text") {
                PublisherLiveData(Flowable.defer { appealTerms })
            } as PublisherLiveData<Either<UIError, String>>).subscribe {
                when (it) {
                    is Either.Right -> {
                        appealTermsView.text = it.b
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            (getOrPut("Terms and Conditions visibility") {
                // This stream only toggles visibility; the text itself comes from the entry above.
                PublisherLiveData(Flowable.defer { appealTermsVisibility })
            } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
                when (it) {
                    is Either.Right -> {
                        appealTermsView.visibility = when {
                            // true shows the terms; false uses GONE, so the terms take no space.
                            it.b -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    /**
     * throttle wraps the call, so rapid repeated taps do not each start a payment.
     */
    private fun onPrimaryButtonClick() = throttle { viewModel.onPayDownPaymentClick() }
}
