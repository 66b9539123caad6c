/*
 * Shows the last screen of a start-service request once it has been submitted. setViewBindings
 * caches views from the binding and sends main-button clicks to the view model's onDoneClick.
 * onViewCreated then fills the six-step progress bar and subscribes to five view-model streams,
 * which supply the subtitle, the info message, a choice between a date calendar and an image, the
 * date text, and whether an extra text is shown. updateProgressBar reads the lateinit views, so it
 * must run only after setViewBindings has assigned them. Every Left result from any stream goes to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentStartServiceRequestSubmittedBinding
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.generic.instance

class StartServiceRequestSubmitted : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_start_service_request_submitted
    /**
     * The view model is resolved from the Kodein container through the instance() delegate.
     */
    override val viewModel: StartServiceViewModel by instance()

    /**
     * Binding uses requireView(), which throws IllegalStateException if the fragment's view does
     * not exist yet, so this property is only usable between view creation and destruction.
     */
    override val binding: FragmentStartServiceRequestSubmittedBinding by FragmentViewBindingProperty {
        FragmentStartServiceRequestSubmittedBinding.bind(requireView())
    }

    /**
     * These lateinit references are assigned only in setViewBindings; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var subtitle: TextView
    private lateinit var startServiceImage: ImageView
    private lateinit var startServiceDate: ConstraintLayout
    private lateinit var startServiceDateMonth: TextView
    private lateinit var startServiceDateDayNumber: TextView
    private lateinit var startServiceDateDay: TextView
    private lateinit var startServiceInfoMessage: TextView
    private lateinit var startElectricText: TextView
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
    private lateinit var primaryCta: Button

    override fun setViewBindings() {
        super.setViewBindings()
        // The progress container and its six bar/label pairs come from the layout nested under
        // binding.progressBar, and updateProgressBar works on them.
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
        startServiceImage = binding.imageStartService
        startServiceDate = binding.startServiceDate
        startServiceDateMonth = binding.startServiceDateMonth
        startServiceDateDayNumber = binding.startServiceDateDayNumber
        startServiceDateDay = binding.startDateDay
        startServiceInfoMessage = binding.startServiceInfoMessage
        startElectricText = binding.confirmationDetailsStartElectricCaNm
        primaryCta = binding.mainCta
        // The button does no work here and only forwards the click to the view model.
        primaryCta.setOnClickListener {
            viewModel.onDoneClick()
        }
        // toolbar is nullable, so when it is absent only the main button is adapted.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * The casts below narrow what getOrPut returns to a concrete LiveData type; the generic
     * arguments cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()
        viewModel.run {
            // getOrPut builds the LiveData only when this key is not yet stored, and Single.defer
            // delays reading requestSubmittedEmail until subscription, so the view model property
            // is not touched when the entry already exists.
            subscribe(getOrPut("User email") { SingleLiveData(Single.defer { requestSubmittedEmail }) }
                    as SingleLiveData<Either<UIError, StringResource>>) {
                when (it) {
                    is Either.Right -> {
                        subtitle.text = getString(it.b)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // A Flowable can emit more than once, so each new Right value replaces the info
            // message text.
            subscribe(getOrPut("Start Service Address") { PublisherLiveData(Flowable.defer { startServiceAddress }) }
                    as PublisherLiveData<Either<UIError, StringResource>>) {
                when (it) {
                    is Either.Right -> {
                        startServiceInfoMessage.text = getString(it.b)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // In the Pair, first chooses calendar versus image and second chooses the icon; for
            // example (false, true) hides the date block and day label and shows the image with
            // ic_envelope.
            subscribe(getOrPut("Start Service Image") { PublisherLiveData(Flowable.defer { startShowImageOrCalendar }) }
                    as PublisherLiveData<Either<UIError, Pair<Boolean, Boolean>>>) {
                when (it) {
                    is Either.Right -> {
                        startServiceDate.visibility = if (it.b.first) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        startServiceDateDay.visibility = if (it.b.first) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        startServiceImage.visibility = if (it.b.first) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        // The icon is set even when first is true and the image is gone, so the
                        // drawable is already in place if a later emission shows the image.
                        startServiceImage.setImageResource(if (it.b.second) {
                            R.drawable.ic_envelope
                        } else {
                            R.drawable.ic_technician
                        })
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // The Triple fills month, day number and day name in that order, matching first,
            // second and third.
            subscribe(getOrPut("Start date submitted") { PublisherLiveData(Flowable.defer { startDateRequestSubmitted }) }
                    as PublisherLiveData<Either<UIError, Triple<String, String, String>>>) {
                when (it) {
                    is Either.Right -> {
                        startServiceDateMonth.text = it.b.first
                        startServiceDateDayNumber.text = it.b.second
                        startServiceDateDay.text = it.b.third
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // The Boolean only toggles startElectricText between VISIBLE and GONE; its content
            // comes from the layout.
            subscribe(getOrPut("Start electric can autocomplte not marry text") { SingleLiveData(Single.defer { startElectricCaNmTxt }) }
                    as SingleLiveData<Either<UIError, Boolean>>) {
                when (it) {
                    is Either.Right -> {
                        startElectricText.visibility = if (it.b) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    /**
     * Marks all six steps as activated and hides the labels of steps one to five, so only the
     * sixth step's label shows, drawn in black.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE

        progressBar2.isActivated = true
        progressText2.visibility = View.GONE

        progressBar3.isActivated = true
        progressText3.visibility = View.GONE

        progressBar4.isActivated = true
        progressText4.visibility = View.GONE

        progressBar5.isActivated = true
        progressText5.visibility = View.GONE

        progressBar6.isActivated = true
        progressText6.visibility = View.VISIBLE
        progressText6.setTextColor(Color.BLACK)

        // The last step takes the remaining width of the progress bar
        val set = ConstraintSet()
        // clone copies the container's existing constraints, so only the horizontal weights set
        // below change.
        set.clone(progress)
        set.setHorizontalWeight(progressBar1.id, 0.125f)
        set.setHorizontalWeight(progressBar2.id, 0.125f)
        set.setHorizontalWeight(progressBar3.id, 0.125f)
        set.setHorizontalWeight(progressBar4.id, 0.125f)
        set.setHorizontalWeight(progressBar5.id, 0.125f)
        // The weights add up to 1.0 (five times 0.125 plus 0.375), so in the weighted chain the
        // sixth bar gets three times the width of each other step, 37.5 percent of the total.
        set.setHorizontalWeight(progressBar6.id, 0.375f)
        // Without applyTo, the cloned set is never written back and the bars keep their layout
        // widths.
        set.applyTo(progress)
    }

}
