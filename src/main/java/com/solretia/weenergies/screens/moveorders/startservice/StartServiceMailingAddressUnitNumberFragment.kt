/*
 * Shows the start-service step that asks for a mailing address unit number. setViewBindings caches
 * views from the binding and sends cancel and next clicks to StartServiceViewModel. onViewCreated
 * then styles the step indicator and subscribes to a unit-number stream kept in the view model,
 * which either fills the input or reports an error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentStartServiceMailingAddressUnitNumberBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class StartServiceMailingAddressUnitNumberFragment : BaseMvvmFragment() {

    override val viewModel: StartServiceViewModel by instance()

    override val layoutResourceId: Int =
        com.solretia.weenergies.R.layout.fragment_start_service_mailing_address_unit_number

    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentStartServiceMailingAddressUnitNumberBinding.bind(requireView())
    }

    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    /**
     * Public lateinit: reading it before setViewBindings has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unitNumberEditText: EditText
    private lateinit var nextButton: Button

    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        unitNumberEditText = binding.unitNumberInput
        nextButton = binding.primaryCta


        toolbarCancel.setOnClickListener {
            viewModel.onCancelStartServiceClick("contact info")
        }
        nextButton.setOnClickListener {
            throttle {
                // The text is read when the click is handled, so whatever is typed at that moment
                // is sent.
                viewModel.onUnitNumberNextClick(unitNumberEditText.text.toString())
            }
        }

        getToolbar()?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        @Suppress("UNCHECKED_CAST")
        val unitNumberText = viewModel.getOrPut("Unit number text") {
            PublisherLiveData(Flowable.defer { viewModel.mailingUnitNumberText })
        } as PublisherLiveData<Either<UIError, StringResource>>

        subscribe(unitNumberText) {
            // A Right value fills the input with the resolved string; a Left value goes to
            // onErrorSubmitted and leaves the input unchanged.
            when (it) {
                is Either.Right -> unitNumberEditText.setText(getString(it.b))
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * Reads lateinit views, so it must run after setViewBindings. Both segments are activated, but
     * only the second segment's label stays visible.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE

        // Cloning copies the layout's existing constraints, so only the two weights change. With
        // weights 0.125 and 0.375 the segments split their shared space 1:3, giving the first a
        // quarter and the second three quarters.
        val set = ConstraintSet()
        set.clone(progress)
        set.setHorizontalWeight(progressBar1.id, 0.125f)
        set.setHorizontalWeight(progressBar2.id, 0.375f)
        set.applyTo(progress)
    }

}
