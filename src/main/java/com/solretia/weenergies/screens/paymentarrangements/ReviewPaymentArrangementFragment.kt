/*
 * Shows a payment arrangement for review: the down payment amount and due date, a payment schedule
 * list, the terms text, an acknowledgement checkbox and a confirm button. onViewCreated reads the
 * lateinit view fields, so setViewBindings must assign them before it runs. onViewCreated then
 * attaches the schedule adapter and subscribes to view model streams. Each stream delivers an
 * Either: a Right value updates views and a Left goes to onErrorSubmitted. User actions go the
 * other way, with checkbox changes, confirm and close taps and back presses all calling into the
 * view model.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentReviewPaymentArrangementBinding
import com.solretia.weenergies.uimodels.UIPayArrangementCalculation
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class ReviewPaymentArrangementFragment : BaseMvvmFragment() {
    override val viewModel: PayArrangementEnrollmentViewModel by instance()

    override val binding: FragmentReviewPaymentArrangementBinding by
    viewBinding(FragmentReviewPaymentArrangementBinding::bind)

    override val layoutResourceId: Int = R.layout.fragment_review_payment_arrangement

    override val statusBarStyle: StatusBarStyle = StatusBarStyle.PRIMARY

    /**
     * These fields are filled from the binding in setViewBindings, and reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var downPaymentAmount: TextView
    lateinit var downPaymentDueDateView: TextView
    lateinit var termsAndConditions: TextView
    lateinit var termsAndConditionsTitle: TextView
    lateinit var paymentScheduleList: RecyclerView
    lateinit var primaryButton: Button
    lateinit var checkBox: CheckBox
    lateinit var toolbarButton: Button

    /**
     * A new adapter is created in onViewCreated each time the view is built, and the schedule
     * subscription submits lists to it.
     */
    private lateinit var adapter: PaymentScheduleAdapter

    override fun setViewBindings() {
        super.setViewBindings()

        termsAndConditions = binding.termsAndConditionsLink
        termsAndConditionsTitle = binding.termsAndConditionsTitle
        downPaymentAmount = binding.downPaymentAmount
        downPaymentDueDateView = binding.downPaymentDueDate
        paymentScheduleList = binding.paymentScheduleList
        primaryButton = binding.primaryCta
        checkBox = binding.acknowledgeReviewTerms
        toolbarButton = binding.toolbarCloseButton

        toolbarButton.setOnClickListener {
            onCloseClick()
        }

        // This only forwards the checked state. Whether the confirm button is enabled comes back
        // through the termsEnrollButtonEnabled stream.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            onTermsCheckboxChange(isChecked)
        }

        primaryButton.setOnClickListener {
            onConfirmPaymentArrangement()
        }

        // EDGE TO EDGE
        toolbar?.adaptTopViewToEdgeToEdge()

        // Handle Edge to Edge for the bottom button container
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PaymentScheduleAdapter()
        paymentScheduleList.adapter = adapter

        with(viewModel) {
            // Terms and Conditions text
            (getOrPut("Terms and Conditions text") {
                // Flowable.defer reads appealTerms only when the stream is subscribed, not when
                // the factory lambda runs. The cast is unchecked because of type erasure, so the
                // value stored under this key must carry Either<UIError, String> items.
                PublisherLiveData(Flowable.defer {
                    appealTerms
                })
            } as PublisherLiveData<Either<UIError, String>>).subscribe {
                when (it) {
                    is Either.Right -> termsAndConditions.text = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // Hide/Show Terms and Conditions view
            (getOrPut("Terms and Conditions visibility") {
                PublisherLiveData(Flowable.defer {
                    appealTermsVisibility
                })
            } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
                when (it) {
                    is Either.Right -> {
                        // One flag shows or hides the terms text, its title and the checkbox
                        // together, and GONE also removes them from the layout.
                        termsAndConditions.visibility = if (it.b) View.VISIBLE else View.GONE
                        termsAndConditionsTitle.visibility = if (it.b) View.VISIBLE else View.GONE // Update the title view accordingly
                        checkBox.visibility = if (it.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // Enable/Disable button
            (getOrPut("Enable/Disable button when user taps on checkbox") {
                PublisherLiveData(Flowable.defer {
                    termsEnrollButtonEnabled
                })
            } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
                when (it) {
                    is Either.Right -> primaryButton.isEnabled = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }


            // Down payment and payment schedule
            (getOrPut("Payment Arrangement Calculation object") {
                PublisherLiveData(Flowable.defer {
                    paymentCalculationSchedule
                })
            } as PublisherLiveData<Either<UIError, UIPayArrangementCalculation>>).subscribe {
                when (it) {
                    is Either.Right -> {
                        // The amount is formatted through the getString helper, while the due date
                        // is shown as given. submitList replaces the whole schedule.
                        downPaymentAmount.text = getString(it.b.downPaymentAmount)
                        downPaymentDueDateView.text = it.b.downPaymentDueDate
                        adapter.submitList(it.b.paymentScheduleList)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }


            // Decline Appeal Dialog
            viewModel.navigator.live { showDeclineTermsDialog }.subscribe {
                // Each emission shows a new dialog under the same tag in the child fragment
                // manager.
                DeclinePayArrangementDialogFragment().show(
                    childFragmentManager, "Payment Options Dialog"
                )
            }

        }

        this.requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // The view model is told first, and the activity's back stack is popped only if it has
            // entries. Disabling the callback afterward means later back presses skip it and reach
            // the dispatcher's other handlers, but this press itself is not passed on.
            viewModel.onBackPressed()
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
            this.isEnabled = false
        }
    }

    private fun onCloseClick() {
        // The tap is wrapped in throttle and does not leave the screen directly. Instead it asks
        // the view model to show the decline dialog.
        throttle { viewModel.showDeclineTermsDialog() }
    }

    /**
     * Forwards the checkbox state to the view model
     */
    private fun onTermsCheckboxChange(isChecked: Boolean) {
        viewModel.onTermsCheckboxChecked(isChecked)
    }

    /**
     * Confirm the payment arrangement
     */
    private fun onConfirmPaymentArrangement() {
        // Confirmation is wrapped in throttle, and its outcome is not handled in this method.
        throttle { viewModel.confirmPaymentArrangement() }
    }
}
