/*
 * Shows one step of a stop-service form where the user enters a unit number. setViewBindings
 * assigns the lateinit view fields and wires the cancel and next buttons to StopServiceViewModel.
 * onViewCreated reads those fields after calling super, so they must already be assigned by then,
 * or Kotlin throws on first access. It then marks progress step one active and fills the input
 * from a view-model stream.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentStopServiceMailingAddressUnitNumberBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class StopServiceMailingAddressUnitNumberFragment : BaseMvvmFragment() {

    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
    private lateinit var nextButton: Button
    lateinit var unitNumberEditText: EditText

    override val layoutResourceId = R.layout.fragment_stop_service_mailing_address_unit_number
    /**
     * Binds lazily through requireView(), so reading binding before the view exists throws.
     */
    override val binding: FragmentStopServiceMailingAddressUnitNumberBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentStopServiceMailingAddressUnitNumberBinding.bind(requireView())
    }
    override val viewModel: StopServiceViewModel by instance()

    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressText2 = binding.progressBar.progressTwoText

        unitNumberEditText = binding.unitNumberInput

        nextButton = binding.primaryCta

        toolbarCancel.setOnClickListener {
            // The fixed label "contact info" is passed through as written.
            viewModel.onCancelStopServiceClick("contact info")
        }

        nextButton.setOnClickListener {
            throttle {
                // The text is read at click time, so an empty field sends an empty string.
                viewModel.onUnitNumberNextClick(unitNumberEditText.text.toString())
            }
        }

        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activation marks the first progress step; the second only gets its label.
        progressBar1.isActivated = true
        progressText1.isActivated = true
        progressText2.text = getString(R.string.stop_service_requester_progress_bar_step_2)

        // Live data cached in the view model under its key, created lazily on first use
        @Suppress("UNCHECKED_CAST")
        val unitNumberLiveData = viewModel.getOrPut("Unit number text") {
            // defer reads viewModel.unitNumberText only when subscribed. Because getOrPut caches
            // this wrapper under its key, this lambda runs only on first use, and later views
            // reuse the same live data.
            PublisherLiveData(Flowable.defer { viewModel.unitNumberText })
        } as PublisherLiveData<Either<UIError, StringResource>>

        // Left values go to the error handler. Each Right value replaces whatever the user has
        // typed.
        unitNumberLiveData.subscribe { value: Either<UIError, StringResource> ->
            when (value) {
                is Either.Left -> onErrorSubmitted(value.a)
                is Either.Right -> unitNumberEditText.setText(getString(value.b))
            }
        }
    }
}
