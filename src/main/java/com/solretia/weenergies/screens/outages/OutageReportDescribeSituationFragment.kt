/*
 * Runs one screen of an outage report, where the user picks one of four descriptions of their
 * situation with radio buttons. setViewBindings copies views from the binding into lateinit fields
 * and attaches click listeners. onViewCreated sets the progress indicator and subscribes to two
 * view model streams: one for the chosen situation and one for the primary button's label. A radio
 * click only reports its choice to ReportOutageViewModel, and the stream then sets which button is
 * checked. Primary and cancel taps go to the view model through throttle.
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
import com.solretia.weenergies.databinding.FragmentOutageReportSituationBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class OutageReportDescribeSituationFragment: BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_outage_report_situation
    /**
     * Resolved through Kodein; every selection and the button label come from this object's
     * streams.
     */
    override val viewModel: ReportOutageViewModel by instance()
    /**
     * Binds to requireView(), so the binding is usable only once the fragment has a view.
     */
    override val binding: FragmentOutageReportSituationBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentOutageReportSituationBinding.bind(requireView())
    }

    /**
     * These lateinit fields are assigned only in setViewBindings; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var primaryButtom: Button
    private lateinit var toolbarCancel: Button

    private lateinit var progressOne: View
    private lateinit var progressTwo: View
    private lateinit var progressThree: View

    private lateinit var progressOneText: TextView
    private lateinit var progressTwoText: TextView
    private lateinit var progressThreeText: TextView

    private lateinit var question1RadioButton: RadioButton
    private lateinit var question2RadioButton: RadioButton
    private lateinit var question3RadioButton: RadioButton
    private lateinit var question4RadioButton: RadioButton

    override fun setViewBindings() {
        super.setViewBindings()

        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText
        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText
        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText

        question1RadioButton = binding.question1RadioButton
        question2RadioButton = binding.question2RadioButton
        question3RadioButton = binding.question3RadioButton
        question4RadioButton = binding.question4RadioButton

        primaryButtom = binding.primaryCta
        toolbarCancel = binding.toolbarCancel

        primaryButtom.setOnClickListener { onButtonClick() }
        toolbarCancel.setOnClickListener { onCancelClick()}


        // The listener does not change the check itself; the questionTypeSelected subscription
        // below rewrites all four buttons from the view model's answer.
        question1RadioButton.setOnClickListener { onQuestionOneSelected() }
        question2RadioButton.setOnClickListener { onQuestionTwoSelected() }
        question3RadioButton.setOnClickListener { onQuestionThreeSelected() }
        question4RadioButton.setOnClickListener { onQuestionFourSelected() }

        getToolbar()?.adaptTopViewToEdgeToEdge()
        primaryButtom.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps one and two are activated and step three is not, while only step two's label is
        // enabled, which marks step two as the current one.
        progressOne.isActivated = true
        progressOneText.isEnabled = false

        progressTwo.isActivated = true
        progressTwoText.isEnabled = true

        progressThree.isActivated = false
        progressThreeText.isEnabled = false

        // Live data is cached in the view model under the given key
        (viewModel.getOrPut("Question selected") {
            // Flowable.defer reads viewModel.questionTypeSelected only when the stream is
            // subscribed. The cast after getOrPut is unchecked, so the cached value under this key
            // must have this element type.
            PublisherLiveData(Flowable.defer { viewModel.questionTypeSelected })
        } as PublisherLiveData<Either<UIError, QuestionInputType>>).subscribe { resultEither ->
            when (resultEither) {
                is Either.Right -> resultEither.b.let { questionType ->
                    question1RadioButton.isChecked = questionType == QuestionInputType.ALL_LIGHTS_OUT
                    // Each button is set from an equality test, so a value such as SOME_LIGHT_OUT
                    // checks only button two and clears the other three. A Left goes to
                    // onErrorSubmitted and leaves the checks as they were.
                    question2RadioButton.isChecked = questionType == QuestionInputType.SOME_LIGHT_OUT
                    question3RadioButton.isChecked = questionType == QuestionInputType.BRING_LIGHTS_SOME_ROOMS
                    question4RadioButton.isChecked = questionType == QuestionInputType.OTHER
                }
                is Either.Left -> onErrorSubmitted(resultEither.a)
            }
        }

        (viewModel.getOrPut("Describe situation primary button text") {
            // The label is a StringResource turned into text with getString, so the button's
            // wording follows the view model's state.
            PublisherLiveData(Flowable.defer { viewModel.allLightsOutButtonText })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { resultEither ->
            when (resultEither) {
                is Either.Right -> resultEither.b.let { stringId ->
                    primaryButtom.text = getString(stringId)
                }
                is Either.Left -> onErrorSubmitted(resultEither.a)
            }
        }
    }

    private fun onButtonClick() {
        // Only the primary and cancel taps go through throttle; the radio handlers call the view
        // model directly.
        throttle { viewModel.onProblemExperiencedNext() }
    }

    private fun onCancelClick() {
        throttle { viewModel.cancel() }
    }

    /**
     * Each radio handler sends one enum value, in the same order that the subscription uses to
     * check the buttons.
     */
    private fun onQuestionOneSelected() {
        viewModel.onQuestionTypeSelected(QuestionInputType.ALL_LIGHTS_OUT)
    }

    private fun onQuestionTwoSelected() {
        viewModel.onQuestionTypeSelected(QuestionInputType.SOME_LIGHT_OUT)
    }

    private fun onQuestionThreeSelected() {
        viewModel.onQuestionTypeSelected(QuestionInputType.BRING_LIGHTS_SOME_ROOMS)
    }

    private fun onQuestionFourSelected() {
        viewModel.onQuestionTypeSelected(QuestionInputType.OTHER)
    }
}
