/*
 * Runs the mailing-address step of the move-service flow. setViewBindings caches views from the
 * binding and sends checkbox, text and button events to the shared MoveServiceViewModel.
 * onViewCreated subscribes to view-model values and writes each result back into a view, and
 * forwards Places autocomplete selections to the view model. The fragment keeps no form state of
 * its own. The lateinit views must be assigned in setViewBindings before updateProgressBar or any
 * subscription touches them, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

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
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentMoveServiceMailingAddressBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance
import timber.log.Timber

class MoveServiceMailingAddressFragment : BaseMvvmFragment() {

    /** Delegates */
    override val viewModel: MoveServiceViewModel by instance()
    override val binding: FragmentMoveServiceMailingAddressBinding
            by viewBinding(FragmentMoveServiceMailingAddressBinding::bind)

    /** View bindings */
    private lateinit var toolbarCancel:View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var poBoxCheckBox: CheckBox
    private lateinit var poBoxContainer: ConstraintLayout
    private lateinit var poBoxEditText: EditText
    private lateinit var poBoxError: TextView
    private lateinit var poBoxErrorSpace: Space
    private lateinit var poBoxErrorWrapper: ConstraintLayout
    private lateinit var poBoxCity: EditText
    private lateinit var poBoxCityError: TextView
    private lateinit var poBoxCityErrorSpace: Space
    private lateinit var poBoxCityErrorWrapper: ConstraintLayout
    private lateinit var autocompleteContainer: FrameLayout
    private lateinit var addressContainer: ConstraintLayout
    private lateinit var addressTv: TextView
    private lateinit var cityTv: TextView
    private lateinit var countryTv: TextView
    private lateinit var nextButton: Button

    override val layoutResourceId: Int = R.layout.fragment_move_service_mailing_address

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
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
        poBoxCityError = binding.poBoxCityErrorText
        poBoxCityErrorSpace = binding.poBoxCityErrorSpace
        nextButton = binding.primaryCta

        // The cancel handler passes a fixed label string along with the click; the view model
        // decides what cancelling does.
        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("contact info") }
        // CompoundButton only calls this listener when the checked state actually changes, so the
        // isChecked write in onViewCreated does not echo back an unchanged value.
        poBoxCheckBox.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.onPoBoxChecked(isChecked)
        }
        // Reports the whole field text after every edit. The setText call in the matching
        // subscription also fires this watcher, so a value pushed from the view model is sent back
        // through onPoBoxCityStateZipCodeTextChange.
        poBoxCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPoBoxCityStateZipCodeTextChange(s.toString())
            }
        })
        // Same pattern as the city watcher. Each programmatic setText from the PO box number
        // subscription comes back through onPoBoxNumberTextChange.
        poBoxEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPoBoxNumberTextChange(s.toString())
            }
        })
        // Reads both fields at click time and passes the text directly, so validation on submit
        // does not depend on the watchers having run.
        nextButton.setOnClickListener {
            viewModel.onMailingAddressNextClick(poBoxEditText.text.toString(), poBoxCity.text.toString())
        }

        // The toolbar is nullable in the base class, so the edge-to-edge inset adjustment is
        // skipped when it is absent.
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the progress views assigned in setViewBindings are
        // already available.
        updateProgressBar()

        // All subscriptions here share one shape: the Either is folded, a left value goes to
        // onErrorSubmitted, and a right value is written to a single view. StringResource values
        // are turned into text with getString first.
        subscribe(viewModel.live<StringResource>("Mailing Address street text") { addressText }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                addressTv.text = getString(it)
            })
        }

        subscribe(viewModel.live<StringResource>("Mailing Address city state zip code text") { getCityStateZipText() }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                cityTv.text = getString(it)
            })
        }
        subscribe(viewModel.live<StringResource>("Mailing Address country text") { getCountryText() }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                countryTv.text = getString(it)
            })
        }
        subscribe(viewModel.live<StringResource>("PO Box number text") { getPoNumberText() }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
               poBoxEditText.setText(getString(it))
            })
        }
        subscribe(viewModel.live<StringResource>("PO Box city state text") { getPoCityText() }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                poBoxCity.setText(getString(it))
            })
        }
        subscribe(viewModel.live<Boolean>("Po Checkbox checked") { getPoChecked() }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                poBoxCheckBox.isChecked = it
            })
        }
        subscribe(viewModel.live<Boolean>("Autocomplete visibility") { autoCompleteVisibility }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                autocompleteContainer.visibility = if (it) View.VISIBLE else View.GONE
            })
        }
        subscribe(viewModel.live<Boolean>("Address container visibility") { addressVisibility }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                addressContainer.visibility = if (it) View.VISIBLE else View.GONE
            })
        }
        subscribe(viewModel.live<Boolean>("Po Box Visibility") { poBoxVisibility }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                poBoxContainer.visibility = if (it) View.VISIBLE else View.GONE
            })
        }
        // A single Boolean drives three views. When it is true, the spacer and message are shown
        // and the wrapper gets a red stroke. When it is false, both views are hidden and resource
        // id 0 clears the wrapper background.
        subscribe(viewModel.live<Boolean>("Po Box number error visibility") { getPoBoxNumberErrorVisibility() }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                poBoxErrorSpace.visibility = if (it) View.VISIBLE else View.GONE
                poBoxErrorWrapper.setBackgroundResource(if (it) R.drawable.background_red_stroke else 0)
                poBoxError.visibility = if (it) View.VISIBLE else View.GONE
            })
        }
        // Mirrors the PO box number error handling for the city, state and zip code field.
        subscribe(viewModel.live<Boolean>("Po Box city state zip code error visibility") { getPoBoxCityStateZipCodeErrorVisibility() }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                poBoxCityErrorSpace.visibility = if (it) View.VISIBLE else View.GONE
                poBoxCityErrorWrapper.setBackgroundResource(if (it) R.drawable.background_red_stroke else 0)
                poBoxCityError.visibility = if (it) View.VISIBLE else View.GONE
            })
        }
        // The view model decides when Next is enabled. The click handler itself performs no check
        // of its own.
        subscribe(viewModel.live<Boolean>("button enabled") { getMailingAddressNextButtonEnabled() }) { either ->
            either.fold(ifLeft = {
                onErrorSubmitted(it)
            }, ifRight = {
                nextButton.isEnabled = it
            })
        }

        // Initialize the AutocompleteSupportFragment.
        val autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment)
                as AutocompleteSupportFragment

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(
                listOf(
                        Place.Field.ID,
                        Place.Field.ADDRESS_COMPONENTS))

        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // The selected place is handed over unprocessed. The address, city and country
                // texts above change only through their view-model subscriptions.
                viewModel.onPlaceSelected(place)
            }

            override fun onError(status: Status) {
                // Autocomplete failures are only logged. The user sees no message and the view
                // model is not told.
                Timber.e("An error occurred: $status")
            }
        })
    }
    /**
     * Marks the first two steps as reached and shows the label of the second step only.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE

        // The set is cloned from the live progress layout, so the existing constraints stay in
        // place and only the two weights change when applyTo writes them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(progress)
        constraintSet.setHorizontalWeight(progressBar1.id, 0.125f)
        // Chain weights are relative: 0.375 / 0.125 = 3, so bar two gets three times bar one's
        // share of the free chain space.
        constraintSet.setHorizontalWeight(progressBar2.id, 0.375f)
        constraintSet.applyTo(progress)
    }
}
