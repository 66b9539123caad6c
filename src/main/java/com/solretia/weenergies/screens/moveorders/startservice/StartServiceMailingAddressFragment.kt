/*
 * Runs the mailing-address step of a start-service form, where the user either picks a street
 * address through Places autocomplete or ticks a PO box option and types a box number and
 * city/state/zip. Every input (checkbox, text edits, place selection, cancel, next) is forwarded
 * to StartServiceViewModel. The view model's state comes back through the live subscriptions,
 * which fill the text fields, toggle the autocomplete, address and PO box panels, style the field
 * errors and enable the next button. setViewBindings must assign the cached views before
 * onViewCreated reads them.
 */
package com.solretia.weenergies.screens.moveorders.startservice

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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import arrow.core.Either
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceMailingAddressBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance
import timber.log.Timber

class StartServiceMailingAddressFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_start_service_mailing_address
    /**
     * Resolved by type from the Kodein container; every handler below writes into it and every
     * subscription reads from it.
     */
    override val viewModel by instance<StartServiceViewModel>()
    override val binding by viewBinding(FragmentStartServiceMailingAddressBinding::bind)

    /**
     * Each view field is cached from the binding in setViewBindings; reading one before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var poBoxCheckBox: CheckBox
    private lateinit var autocompleteContainer: FrameLayout
    private lateinit var addressContainer: ConstraintLayout
    private lateinit var addressTv: TextView
    private lateinit var cityTv: TextView
    private lateinit var countryTv: TextView
    private lateinit var poBoxContainer: ConstraintLayout
    private lateinit var poBoxEditText: EditText
    private lateinit var poBoxError: TextView
    private lateinit var poBoxErrorWrapper: ConstraintLayout
    private lateinit var poBoxErrorSpace: Space
    private lateinit var poBoxCity: EditText
    private lateinit var poBoxCityError: TextView
    private lateinit var poBoxCityErrorWrapper: ConstraintLayout
    private lateinit var poBoxCityErrorSpace: Space
    private lateinit var nextButton: Button

    override fun setViewBindings() {
        super.setViewBindings()
        // Inside with(binding) a bare name resolves to the binding's property first, so the this@
        // qualifier is needed wherever the field and the binding property share a name, to make
        // the assignment land on the fragment field.
        with(binding) {
            this@StartServiceMailingAddressFragment.toolbarCancel = toolbarCancel
            progress = progressBar.progressBarParent
            progressBar1 = progressBar.progressOne
            progressText1 = progressBar.progressOneText
            progressBar2 = progressBar.progressTwo
            progressText2 = progressBar.progressTwoText
            poBoxCheckBox = poBoxCheckbox
            this@StartServiceMailingAddressFragment.autocompleteContainer = autocompleteContainer
            this@StartServiceMailingAddressFragment.addressContainer = addressContainer
            addressTv = addressValue
            cityTv = cityValue
            countryTv = countryValue
            this@StartServiceMailingAddressFragment.poBoxContainer = poBoxContainer
            poBoxEditText = poBoxInput
            poBoxErrorWrapper = poBoxNumberErrorWrapper
            poBoxError = poBoxNumberErrorText
            poBoxErrorSpace = poBoxNumberErrorSpace
            poBoxCity = poBoxCityInput
            this@StartServiceMailingAddressFragment.poBoxCityErrorWrapper = poBoxCityErrorWrapper
            poBoxCityError = poBoxCityErrorText
            this@StartServiceMailingAddressFragment.poBoxCityErrorSpace = poBoxCityErrorSpace
            nextButton = primaryCta
        }

        toolbarCancel.setOnClickListener {
            viewModel.onCancelStartServiceClick("contact info")
        }

        // This also fires when the subscription on poChecked sets isChecked to a different value,
        // so programmatic changes are reported back to the view model too.
        poBoxCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onPoBoxChecked(isChecked)
        }
        poBoxCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(newText: Editable?) {
                // Receives the whole field text after every edit, including text written by the
                // poCityText subscription, since setText triggers the watcher.
                viewModel.onPoBoxCityStateZipCodeTextChange(newText.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        poBoxEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(newText: Editable?) {
                viewModel.onPoBoxNumberTextChange(newText.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        nextButton.setOnClickListener {
            // Reads both fields directly at click time instead of relying on the values already
            // sent through the watchers.
            val poBoxNumber = poBoxEditText.text.toString()
            val poBoxCity = poBoxCity.text.toString()
            viewModel.onMailingAddressNextClick(poBoxNumber, poBoxCity)
        }

        // The edge-to-edge adjustment is skipped when there is no toolbar.
        getToolbar()?.apply {
            adaptTopViewToEdgeToEdge()
        }
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the subscriptions; it only touches the progress views, so it does not depend
        // on view model state.
        updateProgressBar()

        viewModel.run {
            // Each subscription follows one pattern: a Right value is applied to its view, and a
            // Left is handed to onErrorSubmitted without touching the view.
            live<StringResource>("Mailing Address street text") { addressText }.subscribe {
                when (it) {
                    is Either.Right -> addressTv.setText(getString(it.b))
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live<StringResource>("Mailing Address city state zip code text") { cityStateZipText }.subscribe {
                when (it) {
                    is Either.Right -> cityTv.setText(getString(it.b))
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live<StringResource>("Mailing Address country text") { countryText }.subscribe {
                when (it) {
                    is Either.Right -> countryTv.setText(getString(it.b))
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Writing the text here fires the watcher on poBoxEditText, so the value is echoed
            // back through onPoBoxNumberTextChange.
            live<StringResource>("PO Box number text") { poNumberText }.subscribe {
                when (it) {
                    is Either.Right -> poBoxEditText.setText(getString(it.b))
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live<StringResource>("PO Box city state text") { poCityText }.subscribe {
                when (it) {
                    is Either.Right -> poBoxCity.setText(getString(it.b))
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Setting isChecked to a new value triggers the checkbox listener, which calls
            // onPoBoxChecked with that value.
            live<Boolean>("Po Checkbox checked") { poChecked }.subscribe {
                when (it) {
                    is Either.Right -> poBoxCheckBox.isChecked = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live<Boolean>("Autocomplete visibility") { autoCompleteVisibility }.subscribe {
                when (it) {
                    is Either.Right -> autocompleteContainer.isVisible = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live<Boolean>("Address container visibility") { addressVisibility }.subscribe {
                when (it) {
                    is Either.Right -> addressContainer.isVisible = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live<Boolean>("Po Box Visibility") { poBoxVisibility }.subscribe {
                when (it) {
                    is Either.Right -> poBoxContainer.isVisible = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // One flag drives three views together: when true, the spacer and message show and the
            // wrapper gets the red stroke. When false, they hide and background resource 0 clears
            // the wrapper's background.
            live<Boolean>("Po Box number error visibility") { poBoxNumberErrorVisibility }.subscribe {
                when (it) {
                    is Either.Right -> {
                        poBoxErrorSpace.isVisible = it.b
                        poBoxErrorWrapper.setBackgroundResource(if (it.b) R.drawable.background_red_stroke else 0)
                        poBoxError.isVisible = it.b
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Same three-view error styling as the PO box number, applied to the city/state/zip
            // field.
            live<Boolean>("Po Box city state zip code error visibility") { poBoxCityStateZipCodeErrorVisibility }.subscribe {
                when (it) {
                    is Either.Right -> {
                        poBoxCityErrorSpace.isVisible = it.b
                        poBoxCityErrorWrapper.setBackgroundResource(if (it.b) R.drawable.background_red_stroke else 0)
                        poBoxCityError.isVisible = it.b
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live<Boolean>("Mailing Address button enabled") { mailingAddressNextButtonEnabled }.subscribe {
                when (it) {
                    is Either.Right -> nextButton.isEnabled = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
        // The layout must host an AutocompleteSupportFragment under this id as a child fragment;
        // if none is found, the non-null cast throws.
        val autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // The Places SDK returns only the requested fields, so the Place passed to onPlaceSelected
        // carries just its ID and address components, and its other getters return null.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.ADDRESS_COMPONENTS
            )
        )

        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                viewModel.onPlaceSelected(place)
            }

            // A failed lookup is only logged; the view model is not told, so panel and button
            // state stay as they were.
            override fun onError(status: Status) {
                Timber.e("An error occurred: $status")
            }
        })
    }

    /**
     * Marks the first two progress segments active, hides the first label and shows the second,
     * then reweights the segments.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE
        // Cloning copies the parent's current constraints, so only the two weights change when the
        // set is applied back. With 0.125 and 0.375, the second segment gets three times the first
        // segment's weight among the chained views.
        ConstraintSet().apply {
            clone(progress)
            setHorizontalWeight(progressBar1.id, 0.125f)
            setHorizontalWeight(progressBar2.id, 0.375f)
            applyTo(progress)
        }
    }
}
