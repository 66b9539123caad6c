/*
 * Collects the mailing address for a stop-service request, either as a street address chosen
 * through a Places autocomplete widget or as a PO box number plus city/state/zip typed into a
 * form, with a checkbox switching between the two. User input flows one way into
 * StopServiceViewModel through the checkbox, text watchers, place selection and next-button
 * listeners. View model state flows back through live subscriptions that set field text, section
 * visibility, error styling and whether the next button is enabled. onViewCreated reads the
 * lateinit view fields, so setViewBindings must have assigned them before its body runs.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentStopServiceMailingAddressBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.generic.instance
import timber.log.Timber

class StopServiceMailingAddressFragment : BaseMvvmFragment() {

    /**
     * Obtained from the Kodein container instead of being constructed here; every listener and
     * subscription below goes through this one instance.
     */
    override val viewModel: StopServiceViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_stop_service_mailing_address
    override val binding: FragmentStopServiceMailingAddressBinding by FragmentViewBindingProperty(FragmentStopServiceMailingAddressBinding::bind)

    /**
     * These fields are cached from the binding in setViewBindings; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
    private lateinit var poBoxCheckBox: CheckBox
    private lateinit var autocompleteContainer: FrameLayout
    private lateinit var addressContainer: ConstraintLayout
    private lateinit var addressTv: TextView
    private lateinit var cityTv: TextView
    private lateinit var countryTv: TextView
    private lateinit var poBoxContainer: ConstraintLayout
    private lateinit var poBoxEditText: EditText
    private lateinit var poBoxErrorWrapper: ConstraintLayout
    private lateinit var poBoxError: TextView
    private lateinit var poBoxErrorSpace: Space
    private lateinit var poBoxCity: EditText
    private lateinit var poBoxCityErrorWrapper: ConstraintLayout
    private lateinit var poBoxCityError: TextView
    private lateinit var poBoxCityErrorSpace: Space
    private lateinit var nextButton: Button

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressText2 = binding.progressBar.progressTwoText
        poBoxCheckBox = binding.poBoxCheckbox
        autocompleteContainer = binding.autocompleteContainer
        addressContainer = binding.addressContainer
        addressTv = binding.addressValue
        cityTv = binding.cityValue
        countryTv = binding.countryValue
        poBoxContainer = binding.poBoxContainer
        poBoxEditText = binding.poBoxInput
        poBoxErrorWrapper = binding.poBoxNumberErrorWrapper
        poBoxError = binding.poBoxNumberErrorText
        poBoxErrorSpace = binding.poBoxNumberErrorSpace
        poBoxCity = binding.poBoxCityInput
        poBoxCityErrorWrapper = binding.poBoxCityErrorWrapper
        poBoxCityError =  binding.poBoxCityErrorText
        poBoxCityErrorSpace = binding.poBoxCityErrorSpace
        nextButton = binding.primaryCta

        // Passes a fixed label string with the cancel event rather than anything derived from this
        // screen's state.
        toolbarCancel.setOnClickListener { viewModel.onCancelStopServiceClick("contact info") }
        // Android calls this listener for user taps and also when the poChecked subscription sets
        // isChecked to a different value, so the view model can receive its own value back;
        // setting the same value does not fire it.
        poBoxCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.onPoBoxChecked(isChecked) }
        // afterTextChanged runs on every edit, including the setText calls made by the poCityText
        // and poNumberText subscriptions, so each emitted value is reported straight back to the
        // view model.
        poBoxCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) = viewModel.onPoBoxCityStateZipCodeTextChange(text.toString())
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        poBoxEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) = viewModel.onPoBoxNumberTextChange(text.toString())
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Sends the text currently in both PO box fields at click time, so whatever is on screen
        // is what gets submitted.
        nextButton.setOnClickListener {
            viewModel.onMailingAddressNextClick(poBoxEditText.text.toString(), poBoxCity.text.toString())
        }
        // toolbar may be null, and in that case only the button gets its edge-to-edge inset
        // adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marking the first step and its label as activated makes them show as the current step of
        // the shared progress bar layout.
        progressBar1.isActivated = true
        progressText1.isActivated = true
        progressText2.text = getString(R.string.stop_service_requester_progress_bar_step_2)
        viewModel.run {
            // Each live call pairs a label with a selector on the view model; subscribe receives
            // an Either whose left side goes to onErrorSubmitted and whose right side updates the
            // view, with StringResource turned into text by getString.
            live<StringResource>("Mailing Address street text") { addressText }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { addressTv.text = getString(it) } }
            live<StringResource>("Mailing Address city state zip code text") { cityStateZipText }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { cityTv.text = getString(it) } }
            live<StringResource>("Mailing Address country text") { countryText }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { countryTv.text = getString(it) } }
            live<StringResource>("PO Box number text") { poNumberText }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { poBoxEditText.setText(getString(it)) } }
            live<StringResource>("PO Box city state text") { poCityText }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { poBoxCity.setText(getString(it)) } }
            live<Boolean>("Po Checkbox checked") { poChecked }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { poBoxCheckBox.isChecked = it } }
            live<Boolean>("Autocomplete visibility") { autoCompleteVisibility }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { autocompleteContainer.isVisible = it } }
            live<Boolean>("Address container visibility") { addressVisibility }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { addressContainer.isVisible = it } }
            live<Boolean>("Po Box Visibility") { poBoxVisibility }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { poBoxContainer.isVisible = it } }
            // The spacer, the wrapper's red stroke and the error text are switched together; for
            // example, true shows the spacer and text and draws the red stroke, while false hides
            // both and passes 0 to setBackgroundResource, which removes the background.
            live<Boolean>("Po Box number error visibility") { poBoxNumberErrorVisibility }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) { shouldBeVisible ->
                    poBoxErrorSpace.isVisible = shouldBeVisible
                    poBoxErrorWrapper.setBackgroundResource(if (shouldBeVisible) R.drawable.background_red_stroke else 0)
                    poBoxError.isVisible = shouldBeVisible
                }
            }
            // Uses the same three-view error pattern as the PO box number field, applied to the
            // city/state/zip field.
            live<Boolean>("Po Box city state zip code error visibility") { poBoxCityStateZipCodeErrorVisibility }.subscribe { either ->
                either.fold({ onErrorSubmitted(it) }) { shouldBeVisible ->
                    poBoxCityErrorSpace.isVisible = shouldBeVisible
                    poBoxCityErrorWrapper.setBackgroundResource(if (shouldBeVisible) R.drawable.background_red_stroke else 0)
                    poBoxCityError.isVisible = shouldBeVisible
                }
            }
            // Whether the button is enabled comes only from the view model, so no check in this
            // class stops a click while it is enabled.
            live<Boolean>("button enabled") { mailingAddressNextButtonEnabled }.subscribe { either -> either.fold({ onErrorSubmitted(it) }) { nextButton.isEnabled = it } }

        }
        (childFragmentManager
            .findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment).apply {
            // The fragment found by id is cast without a check, so an exception is thrown if it is
            // missing or is of another type. Only ID and address components are requested, so the
            // Place passed to onPlaceSelected carries only those fields.
            setPlaceFields(listOf(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS))
            setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onPlaceSelected(place: Place) { viewModel.onPlaceSelected(place) }
                // Autocomplete failures are only logged; the view model is not told, so the
                // address fields stay as they were.
                override fun onError(status: Status) { Timber.e("An error occurred: $status") }
            })
        }
    }
}
