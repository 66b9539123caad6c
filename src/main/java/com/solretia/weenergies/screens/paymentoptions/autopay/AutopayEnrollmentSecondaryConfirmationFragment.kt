/*
 * Shows the autopay enrollment confirmation by filling texts and toggling sections from three
 * view-model streams, and passes button taps on to the view model. setViewBindings copies binding
 * views into lateinit fields and attaches the click handlers. onViewCreated stores isUpdate on the
 * view model, then subscribes to three PublisherLiveData objects obtained through getOrPut. Each
 * stream emits an Either: a Right value updates views, and a Left error goes to onErrorSubmitted.
 * Both tap handlers run their view-model call inside throttle.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentAutopayConfirmationBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptMarginEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

/**
 * Autopay enrollment confirmation screen.
 */
class AutopayEnrollmentSecondaryConfirmationFragment(
    val isUpdate: Boolean,
) : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_autopay_confirmation
    override val binding by viewBinding(FragmentAutopayConfirmationBinding::bind)
    override val viewModel: AutopayEnrollmentViewModel by instance()

    /**
     * These fields are assigned only in setViewBindings; reading one before that throws
     * UninitializedPropertyAccessException, and the subscription handlers below write to them.
     */
    lateinit var primaryEnrolledText: TextView
    lateinit var secondaryEnrolledContainer: View
    lateinit var secondaryEnrolledText: TextView
    lateinit var primaryWarningContainer: View
    lateinit var primaryWarningText: TextView
    lateinit var secondaryWarningText: TextView
    lateinit var primaryButton: View
    lateinit var secondaryButton: Button

    override fun setViewBindings() {
        super.setViewBindings()

        // The fields copy these binding views so the subscription handlers and click handlers
        // reach them by direct reference.
        primaryEnrolledText = binding.primaryEnrolledText
        secondaryEnrolledContainer = binding.secondaryEnrolledContainer
        secondaryEnrolledText = binding.secondaryEnrolledText
        primaryWarningContainer = binding.primaryWarningContainer
        primaryWarningText = binding.primaryWarningText
        secondaryWarningText = binding.secondaryWarningText
        primaryButton = binding.primaryButton
        secondaryButton = binding.secondaryButton

        with(binding) {
            primaryButton.setOnClickListener { onDoneClicked() }
            secondaryButton.setOnClickListener { onSecondaryButtonClick() }
            primaryButton.adaptBottomViewToEdgeToEdge()

            autopayConfirmationImage.adaptMarginEdgeToEdge()
        }
    }

    /**
     * Handle the fact we have entered the confirmation screen.
     *
     * Subscribe to the confirmation LiveData
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set before the subscriptions are created, so the view model already holds it
        // when any deferred stream is read.
        viewModel.isUpdateProcess = isUpdate

        (viewModel
            .getOrPut("Set confirmation params") {
                // Flowable.defer postpones reading viewModel.confirmationParams until the Flowable
                // is subscribed, so the stream used is the one present at that time, not at
                // construction.
                PublisherLiveData(Flowable.defer { viewModel.confirmationParams })
            } as PublisherLiveData<Either<UIError, AutopayConfirmationParams>>)
            .subscribe {
                // Right carries the confirmation parameters, and its four string fields become the
                // four texts; Left carries a UIError.
                when (it) {
                    is Either.Right -> {
                        primaryEnrolledText.text = getString(it.b.primaryGreen)
                        secondaryEnrolledText.text = getString(it.b.secondaryGreen)
                        primaryWarningText.text = getString(it.b.primaryWarning)
                        secondaryWarningText.text = getString(it.b.secondaryWarning)
                        // isVisible false sets the button to GONE, so it takes no layout space
                        // unless showScheduleButton is true.
                        secondaryButton.isVisible = it.b.showScheduleButton
                    }

                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        (viewModel
            .getOrPut("Second paragraph visibility") {
                // This stream is deferred in the same way as the confirmation parameters, and its
                // Boolean shows or hides the second paragraph.
                PublisherLiveData(Flowable.defer { viewModel.confirmationLine2Visibility })
            } as PublisherLiveData<Either<UIError, Boolean>>)
            .subscribe {
                when (it) {
                    is Either.Right -> secondaryEnrolledContainer.isVisible = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }


        (viewModel
            .getOrPut("Third paragraph visibility") {
                // The third stream's Boolean controls the primary warning container in the same
                // way.
                PublisherLiveData(Flowable.defer { viewModel.confirmationLine3Visibility })
            } as PublisherLiveData<Either<UIError, Boolean>>)
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        primaryWarningContainer.isVisible = it.b
                    }
                    is Either.Left -> {
                        onErrorSubmitted(it.a)
                    }
                }
            }
    }

    /**
     * Handle the user tapping Done to finish the autopay process.
     */
    private fun onDoneClicked() {
        // The call to onFinishedEnrolling happens inside throttle rather than directly in the
        // click listener.
        throttle {
            viewModel.onFinishedEnrolling()
        }
    }

    /**
     * Handle the user acting on the secondary button which should be schedule payment.
     */
    private fun onSecondaryButtonClick() {
        // The schedule-payment button is visible only when showScheduleButton was true, so this
        // handler runs only in that case.
        throttle { viewModel.onSchedulePaymentClick() }
    }
}
