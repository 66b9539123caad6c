/*
 * Runs the outage report step that asks whether the user heard something, shown as step two of a
 * three-step progress bar. setViewBindings caches the views and wires the clicks. onViewCreated
 * then uses those lateinit fields, so it must run after them. It subscribes to two streams held in
 * ReportOutageViewModel: the selected answer, which sets the radio buttons, and the primary button
 * label. Errors from either stream go to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentOutageReportHearSomethingBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class OutageReportHearSomethingFragment:BaseMvvmFragment() {
    override val viewModel: ReportOutageViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_outage_report_hear_something

    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists.
     */
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentOutageReportHearSomethingBinding.bind(requireView())
    }

    private lateinit var progressOne: View
    private lateinit var progressOneText: TextView

    private lateinit var progressTwo: View
    private lateinit var progressTwoText: TextView

    private lateinit var progressThree: View
    private lateinit var progressThreeText: TextView

    private lateinit var primaryButton: Button
    private lateinit var toolbarCancel: Button

    private lateinit var yesRadioButton: RadioButton
    private lateinit var noRadioButton: RadioButton

    /**
     * Besides caching the views, this applies edge-to-edge insets: the toolbar gets top handling
     * and the primary button gets bottom handling.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText

        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText

        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText

        primaryButton = binding.primaryCta
        toolbarCancel = binding.toolbarCancel

        yesRadioButton = binding.yesRadioButton
        noRadioButton = binding.noRadioButton

        primaryButton.setOnClickListener { onButtonClick() }
        toolbarCancel.setOnClickListener { onCancelClick() }
        yesRadioButton.setOnClickListener { onYesSelected() }
        noRadioButton.setOnClickListener { onNoSelected() }

        getToolbar()?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps one and two are activated and step three is not. Only step two's label stays
        // enabled, which marks it as the current step.
        progressOne.isActivated = true
        progressOneText.isEnabled = false

        progressTwo.isActivated = true
        progressTwoText.isEnabled = true

        progressThree.isActivated = false
        progressThreeText.isEnabled = false

        (this.viewModel
            .getOrPut("Hear Something selected") {
                // getOrPut keys the LiveData by this string inside the view model, so a recreated
                // view reuses it instead of building another. defer postpones reading
                // inputTypeSelected until subscription.
                PublisherLiveData(Flowable.defer { viewModel.inputTypeSelected })
            } as PublisherLiveData<Either<UIError, HearSomethingInputType>>)
            .subscribe { when(it) {
                is Either.Right -> {
                    // Both buttons are set from the same emitted value, so YES or NO leaves
                    // exactly one checked. Any other value unchecks both.
                    yesRadioButton.isChecked = it.b == HearSomethingInputType.YES
                    noRadioButton.isChecked = it.b == HearSomethingInputType.NO
                }
                is Either.Left -> onErrorSubmitted(it.a)
            } }

        (this.viewModel
            .getOrPut("Button text") {
                PublisherLiveData(Flowable.defer { viewModel.hearSomethingButtonText })
            } as PublisherLiveData<Either<UIError, StringResource>>)
            .subscribe { when(it) {
                is Either.Right -> {
                    // The StringResource is resolved to text through this fragment's getString.
                    primaryButton.text = getString(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            } }
    }

    private fun onButtonClick() {
        // Next and cancel go through throttle, while the answer selections below call the view
        // model directly.
        throttle { this.viewModel.onHeardSomethingNext() }
    }

    private fun onCancelClick() {
        throttle { this.viewModel.cancel() }
    }

    /**
     * The choice is only reported here. The checked state shown comes back through the
     * inputTypeSelected subscription.
     */
    private fun onYesSelected() {
        this.viewModel.onHeardSomethingInputTypeSelected(HearSomethingInputType.YES)
    }
    private fun onNoSelected() {
        this.viewModel.onHeardSomethingInputTypeSelected(HearSomethingInputType.NO)
    }
}
