/*
 * Shows the confirmation step of the outage report flow, where the title, subtitles and clickable
 * emergency-number text are chosen by a ConfirmationReportType passed in the fragment arguments.
 * The companion invoke stores that type, and onViewCreated reads it back and fills the views that
 * setViewBindings has already assigned to the lateinit fields. All three progress indicators are
 * activated, and a subscription to the view model's hazard section visibility either toggles the
 * hazard section or sends an error to onErrorSubmitted. The primary button asks the view model to
 * cancel, through throttle.
 */
package com.solretia.weenergies.screens.outages

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentOutageReportConfirmationBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.setClickableSpan
import org.kodein.di.generic.instance

class OutageReportConfirmationFragment : BaseMvvmFragment() {

    /**
     * Each lateinit view field is assigned in setViewBindings, and reading one before that throws
     * UninitializedPropertyAccessException, so setViewBindings must run before the body of
     * onViewCreated.
     */
    private lateinit var fragmentSubtitle: TextView
    private lateinit var fragmentSubtitleBelow: TextView
    private lateinit var fragmentTitle: TextView
    private lateinit var progressOne: View
    private lateinit var progressOneText: TextView
    private lateinit var progressTwo: View
    private lateinit var progressTwoText: TextView
    private lateinit var progressThree: View
    private lateinit var progressThreeText: TextView
    private lateinit var hazardSubtitle: TextView
    private lateinit var bottomSection: View
    private lateinit var primaryCta: Button

    companion object {
        /**
         * Creating the fragment this way is what puts the type in its arguments; an instance built
         * without arguments makes requireArguments in onViewCreated throw IllegalStateException.
         */
        operator fun invoke(typeConfirm: ConfirmationReportType): OutageReportConfirmationFragment {
            return OutageReportConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE_CONFIRM, typeConfirm)
                }
            }
        }

        /**
         * The same key is used to write the type in invoke and to read it in onViewCreated.
         */
        const val TYPE_CONFIRM = "typeConfirmation"
    }

    override val layoutResourceId: Int
        get() = R.layout.fragment_outage_report_confirmation

    override val binding by viewBinding(FragmentOutageReportConfirmationBinding::bind)

    override val viewModel by instance<ReportOutageViewModel>()

    override fun setViewBindings() {
        super.setViewBindings()

        fragmentSubtitle = binding.fragmentSubtitleSetup
        fragmentSubtitleBelow = binding.fragmentSubtitleSetupBelow
        fragmentTitle = binding.fragmentTitleSetup
        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText
        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText
        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText
        bottomSection = binding.hazardSection
        hazardSubtitle = binding.hazardSubtitle
        primaryCta = binding.primaryCta
        primaryCta.setOnClickListener { onButtonClick() }
        // toolbar can be null, and in that case the top edge-to-edge adjustment is skipped by the
        // safe call.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val bundle = requireArguments()
        // From Android 13 (TIRAMISU) the class-typed getSerializable overload is used, and older
        // versions use the untyped call with a safe cast, so a missing entry gives null on both
        // paths.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(TYPE_CONFIRM, ConfirmationReportType::class.java)
        } else {
            bundle.getSerializable(TYPE_CONFIRM) as? ConfirmationReportType
        }

        // set Titles
        when (type) {
            ConfirmationReportType.PARTIAL -> {
                // PARTIAL and ALL_LIGHTS put the emergency number link in hazardSubtitle, while
                // BRIGHT_DIM puts it in fragmentSubtitle.
                fragmentTitle.text = getString(R.string.apptentive_thank_you)
                fragmentSubtitle.text =  getString(R.string.outage_report_partial_outage_confirm)
                fragmentSubtitleBelow.visibility = View.GONE
                // The emergency number string is passed both as the format argument of the
                // subtitle and as the second argument of setClickableSpan, and a tap goes through
                // throttle before reaching onDownedWireNumberClick.
                hazardSubtitle.setClickableSpan(
                    StringResource(
                        R.string.outage_report_confirmation_hazard_subtitle,
                        getString(R.string.electric_emergency_phone_number)
                    ),
                    R.string.electric_emergency_phone_number
                ) {
                    throttle { viewModel.onDownedWireNumberClick() }
                }
            }
            ConfirmationReportType.BRIGHT_DIM -> {
                fragmentTitle.text = getString(R.string.apptentive_thank_you)
                fragmentSubtitleBelow.visibility = View.GONE

                fragmentSubtitle.setClickableSpan(
                    StringResource(
                        R.string.outage_report_yes_checking_fuses_breakers,
                        getString(R.string.electric_emergency_phone_number)
                    ),
                    R.string.electric_emergency_phone_number
                ) {
                    throttle { viewModel.onDownedWireNumberClick() }
                }
            }
            ConfirmationReportType.ALL_LIGHTS -> {
                fragmentTitle.text = getString(R.string.outage_status_reported_title)
                // ALL_LIGHTS is the only case that makes fragmentSubtitleBelow visible, because
                // the other two cases hide it.
                fragmentSubtitleBelow.visibility = View.VISIBLE
                fragmentSubtitle.text = getString(R.string.outage_report_confirmation_description_updated_1)
                fragmentSubtitleBelow.text = getString(R.string.outage_report_confirmation_description_updated_2)
                hazardSubtitle.setClickableSpan(
                    StringResource(
                        R.string.outage_report_confirmation_hazard_subtitle,
                        getString(R.string.electric_emergency_phone_number)
                    ),
                    R.string.electric_emergency_phone_number
                ) {
                    throttle { viewModel.onDownedWireNumberClick() }
                }
            }
            // OTHER and a missing or unreadable type leave every text as the layout defines it,
            // but the progress bar and hazard subscription below still run.
            ConfirmationReportType.OTHER, null -> {}
        }

        // All three indicators are activated and only the third label stays enabled, so the first
        // two labels look different from the third.
        progressOne.isActivated = true
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = false
        progressThree.isActivated = true
        progressThreeText.isEnabled = true

        with(viewModel) {
            // An Either.Left carries an error that is passed to onErrorSubmitted, and an
            // Either.Right carries a Boolean where true shows the hazard section and false removes
            // it with GONE.
            subscribe(live("hazard section visibility") { hazardConfirmationSectionVisibility }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(error = it.a)
                    is Either.Right -> bottomSection.visibility =
                        if (it.b) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun onButtonClick() {
        // Button clicks go through the same throttle as the span clicks before cancel is called on
        // the view model.
        throttle {
            viewModel.cancel()
        }
    }
}
