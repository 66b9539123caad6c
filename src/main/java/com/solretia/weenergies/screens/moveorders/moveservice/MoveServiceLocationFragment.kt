/*
 * Collects the origin and destination for the location step of a move-service flow.
 * setViewBindings caches the form views and sends throttled clicks to the shared
 * MoveServiceViewModel. onViewCreated sets fixed labels and styles, then subscribes to view-model
 * streams that fill the fields, toggle the arrow and the next button, set the title and open the
 * location chooser. Every stream delivers an Either, and each Left goes to onErrorSubmitted. The
 * lateinit views are assigned only in setViewBindings, so reading one before that call throws
 * UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentMoveServiceLocationBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData

import io.reactivex.Flowable
import io.reactivex.Single

import org.kodein.di.generic.instance

class MoveServiceLocationFragment : BaseMvvmFragment() {
    /**
     * Resolved from the Kodein container, not created by this fragment.
     */
    override val viewModel: MoveServiceViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_move_service_location
    override val binding: FragmentMoveServiceLocationBinding by viewBinding(FragmentMoveServiceLocationBinding::bind)

    private lateinit var moveServiceTitle: TextView
    private lateinit var moveFromTitleText: TextView
    /**
     * Holds the text from the Location stream, and the next button submits whatever text it holds
     * when clicked.
     */
    internal lateinit var moveFromEditText: EditText
    private lateinit var moveFromErrorText: TextView
    private lateinit var moveFromErrorDivider: View
    private lateinit var locationArrowIcon: View
    private lateinit var moveToTitleText: TextView
    private lateinit var moveToEditText: EditText
    private lateinit var moveToErrorText: TextView
    private lateinit var moveToErrorDivider: View
    private lateinit var nextButton: View
    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressText1: View

    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel
        // Only step one of the progress indicator is used here; onViewCreated marks it activated.
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText

        moveFromTitleText = binding.locationFormLine.fieldTitle
        moveFromEditText = binding.locationFormLine.fieldInput
        moveFromErrorText = binding.locationFormLine.fieldErrorText
        moveFromErrorDivider = binding.locationFormLine.bottomFieldDivider
        locationArrowIcon = binding.locationFormLine.chevronArrow

        moveToTitleText = binding.moveToFormLine.fieldTitle
        moveToEditText = binding.moveToFormLine.fieldInput
        moveToErrorText = binding.moveToFormLine.fieldErrorText
        moveToErrorDivider = binding.moveToFormLine.bottomFieldDivider

        moveServiceTitle = binding.moveServiceTitle

        nextButton = binding.primaryCta

        // Click Listeners
        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("location") }
        // The view model gets the moving-from field's current text, not a value the fragment keeps
        // separately.
        nextButton.setOnClickListener { throttle { viewModel.onNextClickLocation(moveFromEditText.text.toString()) } }
        // The field and its chevron both call the same view-model handler.
        moveFromEditText.setOnClickListener { throttle { viewModel.onLocationInputClick() } }
        locationArrowIcon.setOnClickListener { throttle { viewModel.onLocationInputClick() } }
        moveToEditText.setOnClickListener { throttle { viewModel.onMovingToAddClick() } }

        // The toolbar may be null, and the safe call then skips the top inset adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Attach all mvvm bindings
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        moveFromTitleText.text = getString(R.string.move_service_moving_from)
        moveToTitleText.text = getString(R.string.move_service_moving_to)

        progressBar1.isActivated = true
        progressText1.isActivated = true

        // With focus off, a tap never opens the keyboard, so this field's text comes only from the
        // Location stream.
        moveFromEditText.isClickable = false
        moveFromEditText.isFocusable = false
        moveToEditText.hint= getString(R.string.move_service_location_moving_to_label)
        moveToEditText.setHintTextColor(Color.BLUE)
        moveToEditText.setTextColor(Color.BLUE)
        // The moving-to field is not focusable either, so tapping it triggers its click handler
        // instead of editing, and its blue hint and text set it apart.
        moveToEditText.isFocusable = false

        (viewModel.getOrPut("Location") {
            // Flowable.defer reads the view-model property only when the stream is subscribed, not
            // when this lambda runs.
            PublisherLiveData(Flowable.defer { viewModel.selectedAccountNickname })
        } as PublisherLiveData<Either<UIError, String>>).subscribe {
            // A Right holds the nickname to show and a Left holds a UIError.
            when (it) {
                is Either.Right -> moveFromEditText.setText(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Location arrow visibility") {
            // The arrow's visibility comes as a Single, one Boolean value instead of a stream of
            // updates.
            SingleLiveData(Single.defer { viewModel.arrowIconVisibility })
        } as SingleLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Right -> locationArrowIcon.visibility = if (it.b) View.VISIBLE else View.GONE
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Location next button is disabled") {
            PublisherLiveData(Flowable.defer { viewModel.nextFormButtonDisabled })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Right -> nextButton.isEnabled = !it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Moving To Address") {
            PublisherLiveData(Flowable.defer { viewModel.movingToAddress })
        } as PublisherLiveData<Either<UIError, String>>).subscribe {
            when (it) {
                is Either.Right -> moveToEditText.setText(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Text description screen") {
            PublisherLiveData(Flowable.defer { viewModel.titleMovingScreen })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe {
            when (it) {
                is Either.Right -> moveServiceTitle.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Each Right from this navigator stream shows a new LocationChooserDialog in
        // childFragmentManager, and a Left is reported as an error.
        viewModel.navigator.live { showLocationChooserDialog }.subscribe {
            when (it) {
                is Either.Right -> LocationChooserDialog().show(childFragmentManager, "Move Location Chooser Dialog")
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }
}
