/*
 * Shows a service-choice confirmation screen with a header and a body text, both loaded from the
 * view model, and a primary button that reports completion back to it. setViewBindings caches the
 * bound views and wires the button. onViewCreated then subscribes to the header and body results.
 * Each result is an Either: Right is passed through getString into the view, and Left is handed to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.servicechoice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentServiceChoicePlanConfirmationBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.HtmlTextView
import org.kodein.di.generic.instance

class ServiceChoicePlanConfirmationFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_service_choice_plan_confirmation
    /**
     * Binds lazily through requireView(), so the binding can only be used once the fragment's view
     * exists.
     */
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentServiceChoicePlanConfirmationBinding.bind(requireView())
    }
    override val viewModel: ServiceChoicePlanViewModel by instance()

    /**
     * These view references are lateinit, so reading them before setViewBindings assigns them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var header: TextView
    lateinit var body: HtmlTextView
    lateinit var primaryCta: View

    override fun setViewBindings() {
        super.setViewBindings()
        header = binding.serviceChoiceConfirmationHeader
        body = binding.serviceChoiceConfirmationBody
        primaryCta = binding.primaryButton
        primaryCta.setOnClickListener { onPrimaryButtonClick() }
        adaptBottomViewToEdgeToEdge(primaryCta)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each liveSingle call is labelled by its string, and the lambda selects which view-model
        // value to load.
        viewModel.liveSingle("Confirmation Header") { confirmationHeader }.subscribe { result ->
            when (result) {
                is Either.Right -> header.text = getString(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
        // This follows the same Right/Left split as the header, but writes into the HTML-capable
        // body view.
        viewModel.liveSingle("Confirmation Body") { confirmationBody }.subscribe { result ->
            when (result) {
                is Either.Right -> body.text = getString(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    private fun onPrimaryButtonClick() {
        viewModel.onConfirmationDoneClick()
    }
}
