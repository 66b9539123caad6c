/*
 * Shows a move-order screen with a title and description from its arguments, plus customer service
 * phone numbers as tappable text, and passes every user action to the view model. setViewBindings
 * caches the views and wires the back arrow and primary button, and onViewCreated then fills the
 * text and subscribes to view-model streams. One stream decides which phone numbers are visible,
 * and the navigator streams each open a call dialog, go back or start another activity. Any Left
 * result goes to onErrorSubmitted, and the companion invoke builds the fragment with the argument
 * keys that onViewCreated reads.
 */
package com.solretia.weenergies.screens.moveorders

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentStopServiceCallCustomerServiceBinding
import com.solretia.weenergies.screens.appointments.ServiceAppointmentsActivity
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.WecPhoneNumber
import com.solretia.weenergies.view.WecToolbar
import io.reactivex.Single
import org.kodein.di.generic.instance

class MoveOrdersCallCustomerFragment : BaseMvvmFragment() {

    override val viewModel: MoveOrdersCallCustomerServiceViewModel by instance()

    override val layoutResourceId = R.layout.fragment_stop_service_call_customer_service

    /**
     * Built lazily from requireView(), so the binding is only usable once the fragment's view
     * exists.
     */
    override val binding: FragmentStopServiceCallCustomerServiceBinding by FragmentViewBindingProperty {
        FragmentStopServiceCallCustomerServiceBinding.bind(requireView())
    }

    /**
     * These lateinit views must be assigned in setViewBindings before onViewCreated uses them, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentContent: TextView
    private lateinit var primaryCta: Button
    private lateinit var txtStopServiceContentResidential: TextView
    private lateinit var txtStopServiceContentBusiness: TextView
    private lateinit var titleToolbar: WecToolbar

    override fun setViewBindings() {
        super.setViewBindings()
        fragmentContent = binding.fragmentContent
        primaryCta = binding.primaryCta
        txtStopServiceContentResidential = binding.txtStopServiceContentResidential
        txtStopServiceContentBusiness = binding.txtStopServiceContentBusiness
        titleToolbar = binding.toolbar

        // Clicks are wrapped in throttle before reaching the view model, as are the other tap
        // handlers here.
        titleToolbar.setNavigationOnClickListener { throttle { viewModel.onBackArrowClick() } }

        primaryCta.setOnClickListener { onPrimaryButtonClick() }

        titleToolbar.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fallback string is used only when the key is absent, so a fragment built without
        // invoke shows the stop-service text as both title and description.
        val title: String = requireArguments().getString(TITLE_SCREEN, getString(R.string.move_orders_stop_service))
        val descriptionContent: String = requireArguments().getString(DESCRIPTION_SCREEN, getString(R.string.move_orders_stop_service))

        titleToolbar.setTitle(title)
        fragmentContent.text = descriptionContent


        // The phone number is passed as a format argument into the residential sentence, and its
        // resource id goes to setClickableSpan along with the text, so only taps handled there
        // call onCustomerServiceNumberClick.
        val textCustomerServiceNumberResidential =
            StringResource(
                R.string.move_orders_stop_service_content_residential,
                getString(R.string.customer_support_phone_number)
            )

        txtStopServiceContentResidential.setClickableSpan(
            textCustomerServiceNumberResidential,
            R.string.customer_support_phone_number
        ) { throttle { viewModel.onCustomerServiceNumberClick() } }

        // Same setup as the residential text, but with the business number and a tap that calls
        // onBusinessSolutionCenterClick.
        val textCustomerServiceNumberBusiness =
            StringResource(
                R.string.move_orders_stop_service_content_business_solution,
                getString(R.string.business_solutions_center_phone_number)
            )

        txtStopServiceContentBusiness.setClickableSpan(
            textCustomerServiceNumberBusiness,
            R.string.business_solutions_center_phone_number
        ) { throttle { viewModel.onBusinessSolutionCenterClick() } }

        // The live data is fetched from the view model by this string key and created only through
        // the supplied lambda, and Single.defer delays reading showPhoneNumbers until the Single
        // is subscribed.
        subscribe(
            viewModel.getOrPut(
                "Show two or one customer service phone number",
                { SingleLiveData(Single.defer { viewModel.showPhoneNumbers }) }
            ) as SingleLiveData<Either<UIError, Pair<Boolean, Boolean>>>
        ) { result ->
            when (result) {
                is Either.Right -> {
                    // The first flag shows both texts, otherwise the second flag picks one; for
                    // example, (false, true) shows only residential, (false, false) only business,
                    // and (true, anything) both.
                    val (showBoth, showResidential) = result.b
                    // Either both numbers are shown, or only the residential or only the business one
                    if (showBoth) {
                        txtStopServiceContentResidential.isVisible = true
                        txtStopServiceContentBusiness.isVisible = true
                    } else {
                        txtStopServiceContentResidential.isVisible = showResidential
                        txtStopServiceContentBusiness.isVisible = !showResidential
                    }
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        // Each navigator event gets its own subscription; a Right value triggers the screen action
        // and a Left value is reported as an error.
        subscribe(viewModel.navigator.live { launchPhoneNumberScreen }) { result ->
            when (result) {
                is Either.Right -> {
                    // The dialog is shown in the parent fragment manager under a fixed tag, with
                    // the number selected by the WecPhoneNumber value.
                    CallSupportDialogFragment(WecPhoneNumber.CUSTOMER_SERVICE).show(
                        parentFragmentManager, "Call Customer Service"
                    )
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(viewModel.navigator.live { launchBusinessSolutionCenterPhoneNumberScreen }) { result ->
            when (result) {
                is Either.Right -> {
                    CallSupportDialogFragment(WecPhoneNumber.BUSINESS_SOLUTIONS_CENTER).show(
                        parentFragmentManager, "Call Business Solution Center"
                    )
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(viewModel.navigator.live { goBack }) { result ->
            when (result) {
                is Either.Right -> {
                    // Back goes through the activity's back-press dispatcher, so any registered
                    // back callbacks run before the default back behaviour.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(viewModel.navigator.live { goToDashboard }) { result ->
            when (result) {
                is Either.Right -> {
                    DashboardActivity.startOverview(requireContext())
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(viewModel.navigator.live { goToServiceAppointmentList }) { result ->
            when (result) {
                is Either.Right -> {
                    ServiceAppointmentsActivity.startServiceList(requireContext())
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    /**
     * Only forwards the tap; any navigation that follows arrives through the navigator
     * subscriptions set up in onViewCreated.
     */
    private fun onPrimaryButtonClick() = throttle { viewModel.onDoneClick() }

    companion object {
        /**
         * These keys are shared by invoke, which writes them, and onViewCreated, which reads them.
         */
        const val TITLE_SCREEN = "title_screen"
        const val DESCRIPTION_SCREEN = "description_screen"

        /**
         * Lets callers write MoveOrdersCallCustomerFragment(title, description), storing both
         * strings in the arguments bundle so they survive fragment recreation.
         */
        operator fun invoke(
            titleScreen: String,
            descriptionText: String,
        ) = MoveOrdersCallCustomerFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_SCREEN, titleScreen)
                putString(DESCRIPTION_SCREEN, descriptionText)
            }
        }
    }

}
