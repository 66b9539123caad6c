/*
 * Runs the step where the user enters the address they are moving to, feeding typed text to
 * StartServiceViewModel and rendering what it emits back. Keystrokes go out through a TextWatcher
 * and suggestion taps through the adapter callback; each subscription then updates one view:
 * button state, address fields, suggestion list or clear icon. Views are cached in lateinit fields
 * by setViewBindings, and onViewCreated reads those fields, so they must be assigned first.
 * Whenever the input text is set from code, the watcher is detached for that moment so the change
 * does not return to the view model as user typing.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceLocationBinding
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteAdapter
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge

import org.kodein.di.generic.instance

class StartServiceLocationFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_start_service_location

    override val binding: FragmentStartServiceLocationBinding by viewBinding(FragmentStartServiceLocationBinding::bind)

    override val viewModel: StartServiceViewModel by instance()

    /**
     * Filled only in setViewBindings; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progressText1: View
    private lateinit var recycler: RecyclerView
    private lateinit var inputAddress: EditText
    private lateinit var clearContentIcon: ImageView
    private lateinit var secondaryCta: Button
    private lateinit var primaryCta: Button
    private lateinit var progressBar1: View
    private lateinit var fullAddressSelected: TextView
    private lateinit var linAddressSelected: LinearLayout

    /**
     * A tapped suggestion goes straight to onMovingToAddressSelected; the list itself is replaced
     * only through submitList calls below.
     */
    private val adapter = AutocompleteAdapter {
        viewModel.onMovingToAddressSelected(it)
    }

    /**
     * This watcher is the only route by which typed text reaches the view model, which is why it
     * is removed and re-added around every programmatic setText.
     */
    private val addressInputTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // The whole current text is sent on each change, not the delta; if s is null, Kotlin's
        // nullable toString sends the four-letter string "null".
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.onMovingToTextChanged(s.toString())
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel
        //progress toolbar
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        inputAddress = binding.addressInput
        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta
        recycler = binding.autocompleteRecycler
        clearContentIcon = binding.closeIcon
        fullAddressSelected = binding.fullAddressSelected
        linAddressSelected = binding.linAddressSelected

        toolbarCancel.setOnClickListener { viewModel.onCancelStartServiceClick("location") }
        clearContentIcon.setOnClickListener { viewModel.onClearAutocompleteContentClick() }
        primaryCta.setOnClickListener { viewModel.onMovingToStartDateNextClick() }
        secondaryCta.setOnClickListener { viewModel.onClickMovingToFragmentSecondaryButton() }
        // Only focus gained (b true) is reported; losing focus does nothing.
        inputAddress.setOnFocusChangeListener { view, b ->
            if (b) {
                viewModel.setStartAddressTapped()
            }
        }

        // toolbar may be null, in which case only the bottom button gets its inset adjustment.
        toolbar?.let { adaptTopViewToEdgeToEdge(it) }
        adaptBottomViewToEdgeToEdge(primaryCta)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activating the first progress segment and its label marks this as step one of the flow.
        progressBar1.isActivated = true
        progressText1.isActivated = true
        recycler.adapter = adapter

        // Each subscription follows the same shape: a Left goes to onErrorSubmitted, a Right
        // updates exactly one view.
        subscribe(viewModel.live("Location button is enabled") { locationNextButtonEnabled }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> primaryCta.isEnabled = it.b
            }
        }

        subscribe(viewModel.live("Visibility Address Selected description") { isInvalidAddress }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> linAddressSelected.visibility = if (it.b) GONE else VISIBLE
            }
        }

        subscribe(viewModel.live("Input Address Text") { selectedAddressText }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    // the watcher is detached while the text is set,
                    // so the new text isn't sent back to the viewmodel
                    inputAddress.run {
                        this.removeTextChangedListener(addressInputTextWatcher)
                        setText(it.b)
                        // Suggestions are emptied here too, so the list closes once a chosen
                        // address fills the input.
                        adapter.submitList(listOf())
                        this.addTextChangedListener(addressInputTextWatcher)
                    }
                }
            }
        }

        subscribe(viewModel.live("Set complete Address Text") { selectedFullAddress }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    fullAddressSelected.text = it.b
                }
            }
        }

        subscribe(viewModel.live("Autocomplete results") { autocompleteItems }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> adapter.submitList(it.b)
            }
        }

        subscribe(viewModel.live("Clear content icon visibility") { clearContentIconVisibility }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> clearContentIcon.visibility = if (it.b) VISIBLE else GONE
            }
        }

        // Unlike the suggestions-only event below, this resets the input text, the full address
        // line and the list together; the detached watcher keeps the empty text from reaching
        // onMovingToTextChanged.
        subscribe(viewModel.navigator.live { clearAutocomplete }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    inputAddress.run {
                        this.removeTextChangedListener(addressInputTextWatcher)
                        setText("")
                        fullAddressSelected.text = ""
                        adapter.submitList(listOf())
                        this.addTextChangedListener(addressInputTextWatcher)
                    }

                }
            }
        }

        subscribe(viewModel.navigator.live { clearAutocompleteSuggestions }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    // Input text and full address are left as they are; only the dropdown empties.
                    adapter.submitList(listOf())
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // When the fragment stops being visible, the view model is told to hide suggestions, so
        // they are not still shown on return.
        viewModel.hideSuggestions()
    }


}
