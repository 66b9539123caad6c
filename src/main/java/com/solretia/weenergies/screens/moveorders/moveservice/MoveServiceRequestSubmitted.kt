/*
 * Renders the screen shown after a move-service request is submitted: a six-step progress bar at
 * its last step, a subtitle, a stop block and a start block that each show either a calendar date
 * or an image, and three notice texts that are shown or hidden. Each value comes from a view model
 * property. It is wrapped in a live-data holder that the view model caches under a string key
 * through getOrPut, so the fragment subscribes to the same holder when it is asked again with that
 * key. Every stream emits an Either: a Left goes to onErrorSubmitted and a Right updates views.
 * The lateinit view fields are read in updateProgressBar and in the subscription callbacks, so
 * setViewBindings must have run before them.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentMoveServiceRequestSubmittedBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData

import io.reactivex.Flowable
import io.reactivex.Single

import org.kodein.di.generic.instance

/**
 * Fragment that takes its view model from the Kodein container and gets all its data by
 * subscribing in onViewCreated. The only user action it handles is the main button.
 */
class MoveServiceRequestSubmitted : BaseMvvmFragment() {
    override val viewModel: MoveServiceViewModel by instance()
    override val layoutResourceId = R.layout.fragment_move_service_request_submitted
    /**
     * The binding is built from requireView(), so it can only be read while the fragment has a
     * view; reading it earlier throws IllegalStateException.
     */
    override val binding: FragmentMoveServiceRequestSubmittedBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentMoveServiceRequestSubmittedBinding.bind(requireView())
    }

    /**
     * These lateinit references are filled only in setViewBindings; reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var primaryCta: Button
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var progressBar4: View
    private lateinit var progressText4: TextView
    private lateinit var progressBar5: View
    private lateinit var progressText5: TextView
    private lateinit var progressBar6: View
    private lateinit var progressText6: TextView
    private lateinit var subtitle: TextView
    private lateinit var stopServiceImage: ImageView
    private lateinit var stopServiceDate: ConstraintLayout
    private lateinit var stopServiceDateMonth: TextView
    private lateinit var stopServiceDateDayNumber: TextView
    private lateinit var stopServiceDateDay: TextView
    private lateinit var stopServiceInfoMessage: TextView
    private lateinit var startServiceImage: ImageView
    private lateinit var startServiceDate: ConstraintLayout
    private lateinit var startServiceDateMonth: TextView
    private lateinit var startServiceDateDayNumber: TextView
    private lateinit var startServiceDateDay: TextView
    private lateinit var startServiceInfoMessage: TextView
    private lateinit var disconnectedHourText: TextView
    private lateinit var startElectricText: TextView
    private lateinit var freezingRiskText: TextView

    /**
     * Copies view references out of the binding, including the six segment and label pairs of the
     * included progress bar layout, so later code works with plain fields.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        progressBar3 = binding.progressBar.progressThree
        progressText3 = binding.progressBar.progressThreeText
        progressBar4 = binding.progressBar.progressFour
        progressText4 = binding.progressBar.progressFourText
        progressBar5 = binding.progressBar.progressFive
        progressText5 = binding.progressBar.progressFiveText
        progressBar6 = binding.progressBar.progressSix
        progressText6 = binding.progressBar.progressSixText

        subtitle = binding.fragmentSubtitle
        stopServiceImage = binding.imageStopService
        stopServiceDate = binding.stopServiceDate
        stopServiceDateMonth = binding.stopServiceDateMonth
        stopServiceDateDayNumber = binding.stopServiceDateDayNumber
        stopServiceDateDay = binding.stopDateDay
        stopServiceInfoMessage = binding.stopServiceInfoMessage
        startServiceImage = binding.imageStartService
        startServiceDate = binding.startServiceDate
        startServiceDateMonth = binding.startServiceDateMonth
        startServiceDateDayNumber = binding.startServiceDateDayNumber
        startServiceDateDay = binding.startDateDay
        startServiceInfoMessage = binding.startServiceInfoMessage
        disconnectedHourText = binding.confirmationDetailsStopElectricAcNm
        startElectricText = binding.confirmationDetailsStartElectricAcNm
        freezingRiskText = binding.confirmationDetailsStopNotMarried

        // The click is passed straight to viewModel.onDoneClick; the fragment does not navigate or
        // close itself here.
        primaryCta = binding.mainCta.apply { setOnClickListener {
            viewModel.onDoneClick()
        } }

        // The toolbar is nullable and is adjusted only when present; it gets the top edge-to-edge
        // adjustment and the main button gets the bottom one.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar does not depend on any view model data, so it is drawn before any
        // subscription is made.
        updateProgressBar()

        // getOrPut returns the holder already stored under this key or creates and stores the one
        // built in the lambda. The cast is unchecked, so this key must always hold a
        // SingleLiveData of this Either type.
        @Suppress("UNCHECKED_CAST")
        val requestSubmittedEmail = viewModel.getOrPut("User email") {
            // Single.defer reads viewModel.requestSubmittedEmail only when a subscriber arrives,
            // not when the holder is created; a Single delivers one value or one error.
            SingleLiveData(Single.defer { viewModel.requestSubmittedEmail })
        } as SingleLiveData<Either<UIError, StringResource>>
        // On success the StringResource is resolved to text through the project's getString helper
        // and set as the subtitle.
        requestSubmittedEmail.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { resource ->
                subtitle.text = getString(resource)
            })
        }

        @Suppress("UNCHECKED_CAST")
        val stopServiceAddress = viewModel.getOrPut("Stop Service Address") {
            // Flowable is used here, unlike the Single sources, so the stop address can emit more
            // than once and each emission rewrites the message.
            PublisherLiveData(Flowable.defer { viewModel.stopServiceAddress })
        } as PublisherLiveData<Either<UIError, StringResource>>
        stopServiceAddress.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { resource ->
                stopServiceInfoMessage.text = getString(resource)
            })
        }

        @Suppress("UNCHECKED_CAST")
        val stopShowImageOrCalendar = viewModel.getOrPut("Stop Service Image") {
            PublisherLiveData(Flowable.defer { viewModel.stopShowImageOrCalendar })
        } as PublisherLiveData<Either<UIError, Pair<Boolean, Boolean>>>
        // The Pair is read as (showDate, showEnvelope).
        stopShowImageOrCalendar.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { value ->
                val (showDate, showEnvelope) = value
                // showDate true shows the date block and weekday and hides the image; false does
                // the reverse. For example (false, true) hides the date and shows the envelope
                // image, and (false, false) shows the technician image. The image resource is set
                // even when the image is hidden.
                stopServiceDate.isVisible = showDate
                stopServiceDateDay.isVisible = showDate
                stopServiceImage.isVisible = !showDate
                stopServiceImage.setImageResource(if (showEnvelope) R.drawable.ic_envelope else R.drawable.ic_technician)
            })
        }

        @Suppress("UNCHECKED_CAST")
        val stopDate = viewModel.getOrPut("Stop date") {
            PublisherLiveData(Flowable.defer { viewModel.stopDate })
        } as PublisherLiveData<Either<UIError, Triple<String, String, String>>>
        // The Triple is read in the order month, day number, weekday, and each part is set as text
        // without formatting.
        stopDate.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { value ->
                val (month, day, weekDay) = value
                stopServiceDateMonth.text = month
                stopServiceDateDayNumber.text = day
                stopServiceDateDay.text = weekDay
            })
        }

        @Suppress("UNCHECKED_CAST")
        val startServiceAddress = viewModel.getOrPut("Start Service Address") {
            // Mirrors the stop address stream but writes into the start block's message.
            PublisherLiveData(Flowable.defer { viewModel.startServiceAddress })
        } as PublisherLiveData<Either<UIError, StringResource>>
        startServiceAddress.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { resource ->
                startServiceInfoMessage.text = getString(resource)
            })
        }

        @Suppress("UNCHECKED_CAST")
        val startShowImageOrCalendar = viewModel.getOrPut("Start Service Image") {
            PublisherLiveData(Flowable.defer { viewModel.startShowImageOrCalendar })
        } as PublisherLiveData<Either<UIError, Pair<Boolean, Boolean>>>
        startShowImageOrCalendar.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { value ->
                val (showDate, showEnvelope) = value
                // Same rule as the stop block: showDate picks the date or the image, and
                // showEnvelope picks between the envelope and technician drawables.
                startServiceDate.isVisible = showDate
                startServiceDateDay.isVisible = showDate
                startServiceImage.isVisible = !showDate
                startServiceImage.setImageResource(if (showEnvelope) R.drawable.ic_envelope else R.drawable.ic_technician)
            })
        }

        @Suppress("UNCHECKED_CAST")
        val startDate = viewModel.getOrPut("Start date") {
            PublisherLiveData(Flowable.defer { viewModel.startDate })
        } as PublisherLiveData<Either<UIError, Triple<String, String, String>>>
        // Same (month, day number, weekday) order as the stop date.
        startDate.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { value ->
                val (month, day, weekDay) = value
                startServiceDateMonth.text = month
                startServiceDateDayNumber.text = day
                startServiceDateDay.text = weekDay
            })
        }

        @Suppress("UNCHECKED_CAST")
        val stopHasElectricCANM = viewModel.getOrPut("Stop Has Electric, can autocomplete not married") {
            // A Single, so this visibility is set once per subscription from
            // viewModel.stopHasElectricCANM.
            SingleLiveData(Single.defer { viewModel.stopHasElectricCANM })
        } as SingleLiveData<Either<UIError, Boolean>>
        // true shows disconnectedHourText and false hides it; an error leaves its visibility
        // unchanged.
        stopHasElectricCANM.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { visible ->
                disconnectedHourText.isVisible = visible
            })
        }

        @Suppress("UNCHECKED_CAST")
        val startHasElectricCANM = viewModel.getOrPut("Start Has Electric, can autocomplete not married") {
            SingleLiveData(Single.defer { viewModel.startHasElectricCANM })
        } as SingleLiveData<Either<UIError, Boolean>>
        // Drives startElectricText in the same way as the stop flag drives disconnectedHourText.
        startHasElectricCANM.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { visible ->
                startElectricText.isVisible = visible
            })
        }

        @Suppress("UNCHECKED_CAST")
        val stopMarryEligible = viewModel.getOrPut("Stop not married") {
            SingleLiveData(Single.defer { viewModel.stopMarryEligible })
        } as SingleLiveData<Either<UIError, Boolean>>
        // The flag is inverted: freezingRiskText is shown only when stopMarryEligible emits false.
        stopMarryEligible.subscribe { result ->
            result.fold({ error -> onErrorSubmitted(error) }, { marryEligible ->
                freezingRiskText.isVisible = !marryEligible
            })
        }
    }

    /**
     * Marks all six segments activated, hides the labels of the first five and shows only the
     * sixth label, in black, so the screen reads as the final step.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.isVisible = false

        progressBar2.isActivated = true
        progressText2.isVisible = false

        progressBar3.isActivated = true
        progressText3.isVisible = false

        progressBar4.isActivated = true
        progressText4.isVisible = false

        progressBar5.isActivated = true
        progressText5.isVisible = false

        progressBar6.isActivated = true
        progressText6.isVisible = true
        progressText6.setTextColor(Color.BLACK)

        // The last step takes the remaining width of the bar
        val set = ConstraintSet()
        // clone copies the current constraints of the bar's parent layout, so applyTo below
        // changes only the weights and keeps the other constraints.
        set.clone(progress)
        // The five earlier segments get 0.125 each, 0.625 in total, and the sixth gets 0.375, so
        // the weights add up to 1.0 and the last segment gets three times the share of any other.
        set.setHorizontalWeight(progressBar1.id, 0.125f)
        set.setHorizontalWeight(progressBar2.id, 0.125f)
        set.setHorizontalWeight(progressBar3.id, 0.125f)
        set.setHorizontalWeight(progressBar4.id, 0.125f)
        set.setHorizontalWeight(progressBar5.id, 0.125f)
        set.setHorizontalWeight(progressBar6.id, 0.375f)
        // Applies the cloned set with the new weights back onto the parent layout so the changed
        // widths take effect.
        set.applyTo(progress)
    }
}
