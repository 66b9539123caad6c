/*
 * Drives the move-service step where the user enters a mailing address unit number, with
 * MoveServiceViewModel shared by the step's screens. setViewBindings stores the binding's views in
 * lateinit fields, which onViewCreated and updateProgressBar then read, and wires cancel and a
 * throttled next click to the view model. onViewCreated draws the two-segment progress bar and
 * fills the input from the view model's unit number stream.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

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
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentMoveServiceMailingAddressUnitNumberBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class MoveServiceMailingAddressUnitNumberFragment : BaseMvvmFragment() {
    override val viewModel: MoveServiceViewModel by instance()
    override val binding by viewBinding(FragmentMoveServiceMailingAddressUnitNumberBinding::bind)
    override val layoutResourceId = R.layout.fragment_move_service_mailing_address_unit_number

    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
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

        // The cancel handler always passes the fixed label "contact info", whatever this step is.
        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("contact info") }
        nextButton.setOnClickListener {
            throttle {
                // The text is read when the click is handled, so the view model gets whatever is
                // in the field then, including an empty string.
                viewModel.onUnitNumberNextClick(unitNumberEditText.text.toString())
            }
        }
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        (viewModel.getOrPut("Unit number text") {
            PublisherLiveData(Flowable.defer { viewModel.unitNumberText })
        } as PublisherLiveData<Either<UIError, StringResource>>)
            .subscribe {
                // Right holds a string resource that is resolved and written into the input, and
                // Left hands its UIError to onErrorSubmitted.
                when(it) {
                    is Either.Right -> unitNumberEditText.setText(getString(it.b))
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
    }

    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE

        // Cloning first copies the layout's current constraints, so applyTo changes only the two
        // weights. With 1/8 and 3/8, the second segment gets three times the first segment's share
        // of the chain's width.
        ConstraintSet().apply {
            clone(progress)
            setHorizontalWeight(progressBar1.id, 1/8f)
            setHorizontalWeight(progressBar2.id, 3/8f)
            applyTo(progress)
        }
    }
}
