/*
 * Drives the current-address step of a start-service flow, binding its views, marking step
 * progress and mirroring view-model streams into the UI. setViewBindings assigns every lateinit
 * view field and the click handlers, and onViewCreated then reads those fields, so it must run
 * after them. Each displayed value comes from a stream cached in the view model under a string key
 * and arrives as Either. A Right value updates a view and a Left value goes to onErrorSubmitted. A
 * place picked in the embedded autocomplete fragment is passed to the view model, whose streams
 * then feed the new values back here.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import arrow.core.Either

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceCurrentAddressBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

import timber.log.Timber

class StartServiceCurrentAddressFragment : BaseMvvmFragment() {

    override val viewModel by instance<StartServiceViewModel>()
    override val layoutResourceId = R.layout.fragment_start_service_current_address
    override val binding by viewBinding(FragmentStartServiceCurrentAddressBinding::bind)

    /**
     * Reading any of these fields before setViewBindings has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var progressBar4: View
    private lateinit var progressText4: TextView
    private lateinit var currentAddressContainer: ConstraintLayout
    private lateinit var currentAutocompleteContainer: FrameLayout
    private lateinit var addressTv: TextView
    private lateinit var cityTv: TextView
    private lateinit var countryTv: TextView
    private lateinit var nextButton: Button

    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel

        // Setup progressbar
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        progressBar3 = binding.progressBar.progressThree
        progressText3 = binding.progressBar.progressThreeText
        progressBar4 = binding.progressBar.progressFour
        progressText4 = binding.progressBar.progressFourText

        // Setup Uncontrolled components
        currentAddressContainer = binding.currentAddressContainer
        currentAutocompleteContainer = binding.currentAutocompleteContainer
        addressTv = binding.addressValue
        cityTv = binding.cityValue
        countryTv = binding.countryValue
        nextButton = binding.primaryCta

        toolbarCancel.setOnClickListener { viewModel.onCancelStartServiceClick("contact info") }
        nextButton.setOnClickListener { viewModel.onCurrentAddressNextClick() }

        // toolbar is nullable, so the top inset adjustment is skipped when it is null.
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    /**
     * getOrPut returns an untyped cached value that is cast to a generic PublisherLiveData.
     * Generic types are erased at runtime, so reusing a key with another element type fails only
     * when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before any subscription and depends on the progress fields that
        // setViewBindings already set.
        updateProgressBar()

        // Live data is cached in the view model under the given key
        val addressText = viewModel.getOrPut("Current Address street text") {
            // The getOrPut lambda runs only when the key is absent, so a recreated view reuses the
            // cached stream. defer reads the view-model property only when the stream is
            // subscribed.
            PublisherLiveData(Flowable.defer { viewModel.currentAddressText })
        } as PublisherLiveData<Either<UIError, StringResource>>
        addressText.subscribe {
            // A Right carries a string resource that is resolved against this fragment's
            // resources.
            when (it) {
                is Either.Right -> addressTv.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        val cityStateZipText = viewModel.getOrPut("Current Address city state zip code text") {
            PublisherLiveData(Flowable.defer { viewModel.currentCityStateZipText })
        } as PublisherLiveData<Either<UIError, StringResource>>
        cityStateZipText.subscribe {
            when (it) {
                is Either.Right -> cityTv.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        val countryText = viewModel.getOrPut("Current Address country text") {
            PublisherLiveData(Flowable.defer { viewModel.currentCountryText })
        } as PublisherLiveData<Either<UIError, StringResource>>
        countryText.subscribe {
            when (it) {
                is Either.Right -> countryTv.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        val addressVisibility = viewModel.getOrPut("Current Address container visibility") {
            PublisherLiveData(Flowable.defer { viewModel.currentAddressVisibility })
        } as PublisherLiveData<Either<UIError, Boolean>>
        addressVisibility.subscribe {
            when (it) {
                is Either.Right -> currentAddressContainer.visibility = if (it.b) View.VISIBLE else View.GONE
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        val nextButtonEnabled = viewModel.getOrPut("Current Address button enabled") {
            PublisherLiveData(Flowable.defer { viewModel.currentAddressNextButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>
        nextButtonEnabled.subscribe {
            when (it) {
                is Either.Right -> nextButton.isEnabled = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The non-null cast throws if the child fragment is missing or of another type.
        val currentFragment = childFragmentManager.findFragmentById(R.id.current_autocomplete_fragment) as AutocompleteSupportFragment
        // Only the ID and address components are requested, so other Place fields on the selected
        // place are not populated.
        currentFragment.setPlaceFields(listOf(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS))
        currentFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // The second argument is always true from this screen, and the view model decides
                // which streams update in response.
                viewModel.onPlaceSelected(place, true)
            }

            override fun onError(status: Status) {
                // Autocomplete errors are only logged, and the user sees no message.
                Timber.e("An error occurred: $status")
            }
        })
    }

    /**
     * Steps one to three are activated. Only the third label is shown, which marks it as the
     * current step. The fourth bar is left unchanged.
     */
    private fun updateProgressBar() {
        // Progress bar
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE

        progressBar2.isActivated = true
        progressText2.visibility = View.GONE

        progressBar3.isActivated = true
        progressText3.visibility = View.VISIBLE

        // Cloning copies the existing constraints of the progress layout, so only the weights
        // below change when the set is applied.
        val progressConstraints = ConstraintSet().apply {
            clone(progress)
            // The F suffix makes this float division. 1/8F gives 0.125 and 3/8F gives 0.375, so
            // the current bar gets three times the weight of each earlier bar.
            setHorizontalWeight(progressBar1.id, 1 / 8F)
            setHorizontalWeight(progressBar2.id, 1 / 8F)
            setHorizontalWeight(progressBar3.id, 3 / 8F)
        }

        progressConstraints.applyTo(progress)
    }
}
