/*
 * Shows the unit-number step of a start-service flow, with an editable current-address unit
 * number, a cancel action, a next button and a four-segment progress bar. setViewBindings copies
 * views from the binding into lateinit fields and wires the clicks to a StartServiceViewModel
 * obtained from Kodein. onViewCreated then styles the progress bar and fills the field from the
 * view model's current unit number text, or reports an error. Both steps in onViewCreated read the
 * lateinit fields, so setViewBindings must have run first.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentStartServiceCurrentAddressUnitNumberBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class StartServiceCurrentAddressUnitNumberFragment : BaseMvvmFragment() {
    override val viewModel: StartServiceViewModel by instance()

    override val layoutResourceId = R.layout.fragment_start_service_current_address_unit_number

    override val binding: FragmentStartServiceCurrentAddressUnitNumberBinding by FragmentViewBindingProperty { fragment ->
        FragmentStartServiceCurrentAddressUnitNumberBinding.bind(fragment.requireView())
    }

    private lateinit var nextButton: Button
    internal lateinit var currentUnitNumberEditText: EditText
    private lateinit var toolbarCancel: View

    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressBar3: View
    private lateinit var progressBar4: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
    private lateinit var progressText3: TextView
    private lateinit var progressText4: TextView

    /**
     * Assigns every lateinit field used later; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        binding.apply {
            this@StartServiceCurrentAddressUnitNumberFragment.toolbarCancel = toolbarCancel
            progress = progressBar.progressBarParent
            progressBar1 = progressBar.progressOne
            progressText1 = progressBar.progressOneText
            progressBar2 = progressBar.progressTwo
            progressText2 = progressBar.progressTwoText
            progressBar3 = progressBar.progressThree
            progressText3 = progressBar.progressThreeText
            progressBar4 = progressBar.progressFour
            progressText4 = progressBar.progressFourText
            currentUnitNumberEditText = currentUnitNumberInput
            nextButton = primaryCta
        }

        toolbarCancel.setOnClickListener { viewModel.onCancelStartServiceClick("contact info") }
        // The raw field text goes to the view model unchanged, so an empty field is submitted as
        // an empty string.
        nextButton.setOnClickListener {
            throttle {
                viewModel.onCurrentUnitNumberNextClick(
                    currentUnitNumberEditText.text.toString()
                )
            }
        }

        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        // The view model keeps this LiveData under the string key and builds it only when absent;
        // Flowable.defer delays the getCurrentUnitNumberText call until the stream is subscribed.
        subscribe(viewModel.getOrPut("Current Unit number text") {
            PublisherLiveData(Flowable.defer { viewModel.getCurrentUnitNumberText() })
        } as PublisherLiveData<Either<UIError, StringResource>>) {
            // Right carries the text to show, resolved from a StringResource; Left goes to the
            // base error handling.
            when (it) {
                is Either.Right -> currentUnitNumberEditText.setText(getString(it.b))
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    // Marks the first three steps as reached and widens the current (third) step.
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.GONE
        progressBar3.isActivated = true
        progressText3.visibility = View.VISIBLE

        // The container's current constraints are cloned so that only the weights change when
        // applyTo writes them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(progress)
        constraintSet.setHorizontalWeight(
            progressBar1.id,
            0.125F
        )
        constraintSet.setHorizontalWeight(
            progressBar2.id,
            0.125F
        )
        // Weights are relative: with 0.125, 0.125 and 0.375, the third segment is three times as
        // wide as each earlier one, and the fourth keeps the weight from the layout.
        constraintSet.setHorizontalWeight(
            progressBar3.id,
            0.375F
        )
        constraintSet.applyTo(progress)
    }
}
