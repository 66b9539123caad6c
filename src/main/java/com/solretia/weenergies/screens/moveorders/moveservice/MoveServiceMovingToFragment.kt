/*
 * Handles the destination-address step of a move-service flow. The user types an address, each
 * text change is forwarded to the view model, and the autocomplete suggestions it publishes are
 * shown in a list whose tapped item is sent back. setViewBindings caches the views from the
 * binding and wires their clicks to view-model handlers. onViewCreated then attaches the adapter
 * and subscribes to view-model and navigator streams, which drive button state, visibility, the
 * input text and the suggestion list. The text watcher is detached whenever the fragment writes
 * the input itself, and onStop asks the view model to hide suggestions.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentMovingToAddressBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.generic.instance

class MoveServiceMovingToFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int
        get() = R.layout.fragment_moving_to_address
    override val viewModel: MoveServiceViewModel by instance()
    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentMovingToAddressBinding by FragmentViewBindingProperty {
        FragmentMovingToAddressBinding.bind(requireView())
    }

    /**
     * These lateinit views are assigned in setViewBindings; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressText1: View
    private lateinit var inputAddress: EditText
    private lateinit var primaryCta: Button
    private lateinit var secondaryCta: Button
    private lateinit var moveServiceMessage: TextView
    private lateinit var movingToExampleFormat: TextView
    private lateinit var recycler: RecyclerView
    private lateinit var clearContentIcon: ImageView
    private lateinit var fullAddressSelected: TextView
    private lateinit var linAddressSelected: LinearLayout

    /**
     * A tapped suggestion is only reported to the view model; the input is updated later, when the
     * selectedAddress stream emits.
     */
    private val adapter = AutocompleteAdapter {
        viewModel.onMovingToAddressSelected(it)
    }

    override fun setViewBindings() {
        super.setViewBindings()

        binding.apply {
            // Inside apply, the binding's properties shadow these same-named fields, so the this@
            // qualifier is needed to assign the fragment's field.
            this@MoveServiceMovingToFragment.toolbarCancel = toolbarCancel
            progressBar1 = progressBar.progressOne
            progressText1 = progressBar.progressOneText
            inputAddress = movingToAddressInput
            this@MoveServiceMovingToFragment.primaryCta = primaryCta
            this@MoveServiceMovingToFragment.secondaryCta = secondaryCta
            this@MoveServiceMovingToFragment.moveServiceMessage = moveServiceMessage
            this@MoveServiceMovingToFragment.movingToExampleFormat = movingToExampleFormat
            recycler = autocompleteRecycler
            clearContentIcon = closeIcon
            this@MoveServiceMovingToFragment.fullAddressSelected = fullAddressSelected
            this@MoveServiceMovingToFragment.linAddressSelected = linAddressSelected
        }

        toolbarCancel.setOnClickListener {
            // The cancel handler receives the fixed tag "location" for this step.
            viewModel.onCancelMoveServiceClick("location")
        }

        clearContentIcon.setOnClickListener {
            viewModel.onClearAutocompleteContentClick()
        }

        primaryCta.setOnClickListener {
            viewModel.onMovingToAddressPrimaryCtaClick()
        }

        secondaryCta.setOnClickListener {
            viewModel.onClickMovingToFragmentSecondaryButton()
        }

        // toolbar comes from the base class and may be null, in which case only the bottom CTA
        // gets the edge-to-edge inset adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activating only the first segment and its label marks this screen as step one of the
        // progress indicator.
        progressBar1.isActivated = true
        progressText1.isActivated = true

        recycler.adapter = adapter

        viewModel.apply {
            // Each subscription folds an error-or-data result: errors go to onErrorSubmitted, and
            // data updates one view.
            subscribe(live("Address Selected button is disabled") { nextFormButtonDisabled }) { errorOrData ->
                errorOrData.fold(::onErrorSubmitted) { disabled ->
                    primaryCta.isEnabled = !disabled
                }
            }

            // The value is inverted: the selected-address row is shown only while isInvalidAddress
            // is false.
            subscribe(live("Visibility Address Selected description") { isInvalidAddress }) { errorOrData ->
                errorOrData.fold(::onErrorSubmitted) { visible ->
                    linAddressSelected.visibility = if (!visible) View.VISIBLE else View.GONE
                }
            }

            subscribe(live("Input Address Text") { selectedAddress }) { errorOrData ->
                errorOrData.fold(::onErrorSubmitted) { content ->
                    // Detach the watcher so setting the text doesn't trigger a new autocomplete search
                    inputAddress.removeTextChangedListener(addressInputTextWatcher)
                    inputAddress.setText(content)
                    // Emptying the list after a selection closes the suggestions, even though the
                    // new text alone would not trigger a search.
                    adapter.submitList(listOf())
                    // The watcher is re-attached only after setText, so later edits by the user
                    // are forwarded again.
                    inputAddress.addTextChangedListener(addressInputTextWatcher)
                }
            }

            subscribe(live("Set complete Address Text") { selectedFullAddress }) { errorOrData ->
                errorOrData.fold(::onErrorSubmitted) { fullAddressSNN ->
                    fullAddressSelected.text = fullAddressSNN
                }
            }

            subscribe(live("Autocomplete results") { autocompleteItems }) { errorOrData ->
                errorOrData.fold(::onErrorSubmitted) { addresses ->
                    adapter.submitList(addresses)
                }
            }

            subscribe(live("Clear content icon visibility") { clearContentIconVisibility }) { errorOrData ->
                errorOrData.fold(::onErrorSubmitted) { visible ->
                    clearContentIcon.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }

            viewModel.navigator.run {
                subscribe(live { clearAutocomplete }) { result ->
                    result.fold(::onErrorSubmitted) {
                        // The same detach-then-reattach order keeps clearing the field from being
                        // reported as an empty query.
                        inputAddress.removeTextChangedListener(addressInputTextWatcher)
                        inputAddress.setText("")
                        fullAddressSelected.text = ""
                        adapter.submitList(listOf())
                        inputAddress.addTextChangedListener(addressInputTextWatcher)
                    }
                }

                // Only the suggestion list is emptied; the typed text and the full-address label
                // are left unchanged.
                subscribe(live { clearAutocompleteSuggestions }) { result ->
                    result.fold(::onErrorSubmitted) {
                        adapter.submitList(listOf())
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hiding suggestions when the fragment stops keeps them from staying in the view model's
        // state when the screen returns.
        viewModel.hideSuggestions()
    }

    /**
     * As a property initializer, the watcher is created with the fragment, so it already exists
     * when the subscriptions above add or remove it.
     */
    private val addressInputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(text: Editable?) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Only onTextChanged acts: every change sends the whole current text to the view
            // model, not just the edited range.
            viewModel.onMovingToTextChanged(text.toString())
        }
    }

}
