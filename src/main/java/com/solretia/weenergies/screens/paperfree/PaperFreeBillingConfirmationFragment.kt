/*
 * Shows a confirmation screen whose title and message come from a view model obtained through
 * Kodein, and hands control back to that view model when the primary button is tapped.
 * setViewBindings caches the header, body and button from the view binding and wires the click
 * handler. onViewCreated then subscribes to two Either streams: a Right resource id becomes text,
 * and a Left goes to onErrorSubmitted. The subscriptions write into the cached views, so
 * setViewBindings must have run before either stream emits.
 */
package com.solretia.weenergies.screens.paperfree

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentPaperFreeConfirmationBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptMarginEdgeToEdge
import com.solretia.weenergies.utils.getString

import org.kodein.di.generic.instance

class PaperFreeBillingConfirmationFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_paper_free_confirmation

    override val viewModel: PaperFreeBillingViewModel by instance()

    // Binds lazily against the fragment's current view
    override val binding: FragmentPaperFreeConfirmationBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentPaperFreeConfirmationBinding.bind(requireView())
    }

    /**
     * Assigned only in setViewBindings; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var primaryButton: Button

    /**
     * super runs first so the base class finishes its own binding setup before these views are
     * read and the edge-to-edge insets are applied.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        titleView = binding.paperfreeConfirmationHeader
        messageView = binding.paperfreeConfirmationBody
        primaryButton = binding.primaryButton
        primaryButton.setOnClickListener { onDoneButtonClick() }
        primaryButton.adaptBottomViewToEdgeToEdge()
        binding.paperfreeConfirmationImage.adaptMarginEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // On Left the title keeps whatever text it had and the error is handed to
            // onErrorSubmitted instead.
            live("Confirmation Title") { confirmationTitle }.subscribe {
                when (it) {
                    is Either.Right -> titleView.text = getString(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // Same handling as the title stream, but it fills the body text.
            live("Confirmation Message") { confirmationMessage }.subscribe {
                when (it) {
                    is Either.Right -> messageView.text = getString(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    /**
     * Tapping Done only asks the view model to exit, passing the call through throttle, so the
     * fragment does no navigation of its own.
     */
    private fun onDoneButtonClick() = throttle { viewModel.exit() }
}
