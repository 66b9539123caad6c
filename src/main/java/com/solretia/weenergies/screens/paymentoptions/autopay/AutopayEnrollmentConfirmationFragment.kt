/*
 * Shows the autopay confirmation screen. The screen's text, amount card, date card and schedule
 * button all come from streams on AutopayEnrollmentViewModel, and taps go back to that view model.
 * setViewBindings stores the views and attaches the click listeners. onViewCreated then passes the
 * update flag to the view model, subscribes to each cached stream and opens the amount or date
 * chooser when the navigator emits. Every subscription here matches on Either: Right updates the
 * UI or opens a dialog, and Left goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentAutopayConfirmationScheduleBinding
import com.solretia.weenergies.screens.makepayment.PaymentItem
import com.solretia.weenergies.screens.makepayment.PaymentItemCard
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdgeWithTopPadding
import com.solretia.weenergies.utils.adaptMarginEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.generic.instance

/**
 * isUpdate is only read in onViewCreated, where it is copied onto the view model.
 */
class AutopayEnrollmentConfirmationFragment(private val isUpdate: Boolean) :

    BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_autopay_confirmation_schedule

    /**
     * Binding uses requireView(), so reading binding before the fragment has a view throws
     * IllegalStateException.
     */
    override val binding: FragmentAutopayConfirmationScheduleBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentAutopayConfirmationScheduleBinding.bind(requireView())
    }

    /**
     * Resolved lazily from the Kodein container on first access.
     */
    override val viewModel: AutopayEnrollmentViewModel by instance()

    /**
     * These lateinit views are assigned in setViewBindings; touching one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvHeader: TextView
    lateinit var scheduleContent: TextView
    lateinit var paymentAmountCard: PaymentItemCard
    lateinit var paymentDateCard: PaymentItemCard
    lateinit var schedulePaymentButton: Button
    lateinit var secondaryButton: View

    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            tvHeader = binding.autopayConfirmationHeader
            // Inside with(binding) a plain scheduleContent resolves to the binding's own property,
            // so the qualifier is needed to assign the fragment's field; the same applies to the
            // two buttons below.
            this@AutopayEnrollmentConfirmationFragment.scheduleContent = binding.scheduleContent
            paymentAmountCard = autopayPaymentAmount
            paymentDateCard = autopayPaymentDate
            this@AutopayEnrollmentConfirmationFragment.schedulePaymentButton = binding.schedulePaymentButton
            this@AutopayEnrollmentConfirmationFragment.secondaryButton = binding.secondaryButton

            paymentAmountCard.setOnClickListener { onPaymentAmountClick() }
            paymentDateCard.setOnClickListener { onPaymentDateClick() }
            schedulePaymentButton.setOnClickListener { onSchedulePaymentClick() }
            secondaryButton.setOnClickListener { onSecondaryButtonClick() }

            secondaryButton.adaptBottomViewToEdgeToEdgeWithTopPadding(0.4f, 1.0f)
            enrollmentContainer.adaptMarginEdgeToEdge()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        // Set before any subscription below, so the deferred streams, which read view-model
        // properties only when subscribed, are created after the flag is in place.
        viewModel.isUpdateProcess = isUpdate

        (viewModel.getOrPut("Autopay confirmation header") {
            // Single.defer delays reading confirmationScheduledContent until the wrapper
            // subscribes. The cast assumes whatever getOrPut returns for this key has this element
            // type.
            SingleLiveData(Single.defer { viewModel.confirmationScheduledContent })
        } as SingleLiveData<Either<UIError, ConfirmationSchedule>>)
            .subscribe { headerEither ->
                when (headerEither) {
                    is Either.Right -> {
                        tvHeader.text = getString(headerEither.b.bannerScreen)
                        scheduleContent.text = getString(headerEither.b.contentScreen)
                    }
                    is Either.Left -> onErrorSubmitted(headerEither.a)
                }
            }

        (viewModel.getOrPut("Autopay Selected Amount") {
            // A Flowable rather than a Single, so the amount card is rebound on every emission,
            // for example after a choice in the amount dialog.
            PublisherLiveData(Flowable.defer { viewModel.selectedAmount })
        } as PublisherLiveData<Either<UIError, PaymentItem>>).subscribe { selectedAmountEither ->
            when (selectedAmountEither) {
                is Either.Right -> paymentAmountCard.bind(selectedAmountEither.b)
                is Either.Left -> onErrorSubmitted(selectedAmountEither.a)
            }
        }

        (viewModel.getOrPut("Autopay Selected Date") {
            PublisherLiveData(Flowable.defer { viewModel.paymentItemDate })
        } as PublisherLiveData<Either<UIError, PaymentItem>>).subscribe { selectedDateEither ->
            when (selectedDateEither) {
                is Either.Right -> paymentDateCard.bind(selectedDateEither.b)
                is Either.Left -> onErrorSubmitted(selectedDateEither.a)
            }
        }

        (viewModel.getOrPut("Schedule button enabled") {
            // The button's enabled state simply follows each Boolean emitted; it is never set
            // anywhere else in this class.
            PublisherLiveData(Flowable.defer { viewModel.scheduleButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { enableButtonEither ->
            when (enableButtonEither) {
                is Either.Right -> schedulePaymentButton.isEnabled = enableButtonEither.b
                is Either.Left -> onErrorSubmitted(enableButtonEither.a)
            }
        }

        // The Right value is passed into the amount chooser, while the date chooser below takes no
        // argument. Both dialogs use childFragmentManager, so they belong to this fragment.
        viewModel.navigator.live {
            showAmountChooserDialog
        }.subscribe { showAmountChooserEither ->
            when (showAmountChooserEither) {
                is Either.Right -> PaymentAmountChooserDialogFragment(showAmountChooserEither.b).show(
                    childFragmentManager,
                    "Amount chooser"
                )
                is Either.Left -> onErrorSubmitted(showAmountChooserEither.a)
            }
        }

        viewModel.navigator.live {
            showDateChooserDialog
        }.subscribe { showDateChooserEither ->
            when (showDateChooserEither) {
                is Either.Right -> PaymentDateChooserDialogFragment().show(
                    childFragmentManager,
                    "Date chooser"
                )
                is Either.Left -> onErrorSubmitted(showDateChooserEither.a)
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            val fragmentTag = "Autopay Enrollment Confirmation"
            // Looks the tag up in the activity's fragment manager and dismisses only if that
            // fragment is found and visible; otherwise this press does nothing else.
            requireActivity().supportFragmentManager.findFragmentByTag(fragmentTag)
                ?.takeIf {
                    it.isVisible
                }?.let {
                    viewModel.onDismissSchedulePaymentClick()
                }
            // After one press the callback disables itself, so later back presses go to the next
            // enabled callback or the default behavior.
            this.isEnabled = false
        }
    }

    private fun onPaymentAmountClick() {
        viewModel.launchAmountSelectorDialog()
    }

    private fun onPaymentDateClick() {
        viewModel.launchDateSelectorDialog()
    }

    private fun onSchedulePaymentClick() {
        // Only this tap goes through throttle; the other taps call the view model directly.
        throttle { viewModel.schedulePayment() }
    }

    private fun onSecondaryButtonClick() {
        // The same call the back-press callback makes, so both paths dismiss the schedule in the
        // same way.
        viewModel.onDismissSchedulePaymentClick()
    }
}
