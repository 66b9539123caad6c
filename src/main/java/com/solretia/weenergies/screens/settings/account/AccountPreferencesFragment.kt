/*
 * Shows one account's address, nickname, primary-account switch and four enrollment cards, and
 * routes taps and view-model output between the screen and `AccountPreferencesViewModel`.
 * `setViewBindings` caches the views and wires each tap to an action object passed to `throttle`.
 * `onViewCreated` then subscribes to the view model's `Either` streams and its navigator
 * selectors. A `Right` updates a view or starts an activity, and a `Left` goes to
 * `onErrorSubmitted`. Each `onResume` asks the view model to refresh, and the primary-account
 * switch goes through a confirmation dialog before `setPrimary` is called.
 */
package com.solretia.weenergies.screens.settings.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentAccountPreferencesBinding
import com.solretia.weenergies.screens.paperfree.PaperFreeBillingActivity
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingEnrollmentActivity
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.SquareCardView

import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.generic.instance

class AccountPreferencesFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_account_preferences

    /**
     * Resolved through Kodein's `instance()`, so the view model comes from the dependency
     * container rather than being built here.
     */
    override val viewModel: AccountPreferencesViewModel by instance()

    /**
     * The lambda binds against `requireView()`, which throws when the fragment has no view, so
     * `binding` can only be read while the view exists, as in `setViewBindings` below.
     */
    override val binding: FragmentAccountPreferencesBinding by FragmentViewBindingProperty {
        FragmentAccountPreferencesBinding.bind(requireView())
    }

    /**
     * These `lateinit` views are assigned only in `setViewBindings`; reading one before that
     * throws `UninitializedPropertyAccessException`, so the subscriptions in `onViewCreated`
     * depend on that method having already run.
     */
    private lateinit var addressView: TextView
    private lateinit var nicknameView: TextView
    private lateinit var primaryAccountSwitch: SwitchCompat
    private lateinit var paperFreeCard: SquareCardView
    private lateinit var budgetBillingCard: SquareCardView
    private lateinit var autoPayCard: SquareCardView
    private lateinit var serviceChoiceCard: SquareCardView
    private lateinit var primaryAccountGroup: Group
    private lateinit var toolBarSave: Button

    private lateinit var nickNameBackground: View

    /**
     * Calls the base implementation first, then copies binding children into fields and attaches
     * listeners.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        addressView = binding.accountPreferencesAddress
        nicknameView = binding.accountPreferencesNicknameInput
        primaryAccountSwitch = binding.accountPreferencesPrimaryAccountSwitch
        primaryAccountGroup = binding.primaryAccountGroup
        paperFreeCard = binding.accountPreferencesPaperFreeBilling
        budgetBillingCard = binding.accountPreferencesBudgetBilling
        autoPayCard = binding.accountPreferencesAutomaticPayment
        serviceChoiceCard = binding.accountPreferencesServiceChoice
        toolBarSave = binding.toolbarSave
        nickNameBackground = binding.accountPreferencesNicknameBackground

        // Every click wraps a new action holding this fragment and hands it to `throttle` instead
        // of acting directly, so all six taps share one entry point.
        toolBarSave.setOnClickListener {
            throttle(SaveOnConfirmAction(this))
        }
        nickNameBackground.setOnClickListener {
            throttle(NicknameScreenAction(this))
        }
        paperFreeCard.setOnClickListener {
            throttle(PaperFreeBillingAction(this))
        }
        budgetBillingCard.setOnClickListener {
            throttle(BudgetBillingAction(this))
        }
        autoPayCard.setOnClickListener {
            throttle(AutomaticPaymentAction(this))
        }
        serviceChoiceCard.setOnClickListener {
            throttle(ServiceChoiceAction(this))
        }
        // This listener also fires when code sets `isChecked`, as the state subscription and
        // dialog answer do, and `onPrimaryAccountCheckedChanged` filters those calls out.
        primaryAccountSwitch.setOnCheckedChangeListener { _, isChecked ->
            onPrimaryAccountCheckedChanged(isChecked)
        }

        toolbar!!.adaptTopViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `apply` lets `state`, `onlyOneAccountAttached` and the other stream sources below
        // resolve as members of the view model.
        viewModel.apply {
            live<AccountPreferencesState>("Account Preferences State") { state }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            // `it.b` is the `AccountPreferencesState`. Writing `isChecked` here
                            // triggers the switch listener, but with no touch in progress
                            // `isPressed` is false, so nothing is forwarded back.
                            with(it.b) {
                                addressView.text = address
                                nicknameView.text = nickname
                                primaryAccountSwitch.isChecked = isPrimary
                            }
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            // Uses `liveSingle` rather than `live`, unlike the other view-model streams here.
            liveSingle<Boolean>("Only one account attached") { onlyOneAccountAttached }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            with(it.b) {
                                // The group is hidden when `this` is true, so with one attached
                                // account the primary-account controls are `GONE`, and with more
                                // they are `VISIBLE`.
                                primaryAccountGroup.visibility = if (this) View.GONE else View.VISIBLE
                            }
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Boolean>("Show PaperFree card") { paperFreeVisibility }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            paperFreeCard.visibility = if (it.b) View.VISIBLE else View.GONE
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Int>("PaperFree enrollment label") { paperFreeEnrollmentLabel }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            // The `Int` from the stream goes unchanged to `setCardTitleLabel`; the
                            // same pattern repeats for the budget-billing, autopay and
                            // service-choice cards below.
                            paperFreeCard.setCardTitleLabel(it.b)
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Boolean>("Show Budget Billing card") { budgetBillingVisibility }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            budgetBillingCard.visibility = if (it.b) View.VISIBLE else View.GONE
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Int>("Account Preferences budget billing enrollment label") { budgetBillingEnrollmentLabel }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            budgetBillingCard.setCardTitleLabel(it.b)
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Boolean>("Show Autopay card") { autopayVisibility }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            autoPayCard.visibility = if (it.b) View.VISIBLE else View.GONE
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Int>("Account Preferences autopay enrollment label") { autopayEnrollmentLabel }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            autoPayCard.setCardTitleLabel(it.b)
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Boolean>("Show ServiceChoice Card") { serviceChoiceVisibility }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            serviceChoiceCard.visibility = if (it.b) View.VISIBLE else View.GONE
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Int>("ServiceChoice Card Enrollment Label") { serviceChoiceEnrollmentLabel }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            serviceChoiceCard.setCardTitleLabel(it.b)
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            // Navigator selectors tell the screen where to go. For this one, the `Right` payload
            // is the `StringResource` message shown in the confirmation dialog.
            navigator.live(PrimaryAccountDialogSelector)
                .subscribe {
                    when (it) {
                        is Either.Right -> showPrimaryAccountDialog(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            navigator.live(PaperFreeScreenSelector)
                .subscribe {
                    when (it) {
                        is Either.Right -> PaperFreeBillingActivity.start(requireContext())
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            navigator.live(AutomaticPaymentScreenSelector)
                .subscribe {
                    when (it) {
                        is Either.Right -> AutopayEnrollmentActivity.start(requireContext())
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            navigator.live(BudgetBillingScreenSelector)
                .subscribe {
                    when (it) {
                        is Either.Right -> BudgetBillingEnrollmentActivity.start(requireContext())
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            navigator.live(ServiceChoiceSelector)
                .subscribe {
                    when (it) {
                        is Either.Right -> ServiceChoiceActivity.start(requireContext())
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from the enrollment activities launched above, so
        // the cards and labels are re-requested each time the screen comes back.
        viewModel.refresh()
    }

    /**
     * Builds a two-button confirmation with a fixed title, the supplied message, and OK/Cancel
     * labels, then reports the user's choice back to the view model.
     */
    private fun showPrimaryAccountDialog(message: StringResource) {
        val dialog = ConfirmationDialogFragment.newInstance(
            requireContext(),
            StringResource(R.string.account_preferences_switch_primary_account_title),
            message,
            StringResource(R.string.general_ok),
            StringResource(R.string.general_cancel)
        )

        // The subscription is added to `disposables` so its lifetime follows the base fragment's
        // disposal. The answer drives both the switch and the view model. For example, if the user
        // turns the switch on and then cancels, `confirm` is false, the switch is set back off and
        // `setPrimary(false)` is called. The switch write is programmatic, so the listener does
        // not forward it again.
        disposables += dialog.answer.subscribe { confirm ->
            primaryAccountSwitch.isChecked = confirm
            viewModel.setPrimary(confirm)
        }

        // Shown through the child fragment manager with no tag.
        dialog.show(childFragmentManager, null)
    }

    // Only user-initiated toggles are forwarded; programmatic updates are ignored.
    private fun onPrimaryAccountCheckedChanged(isChecked: Boolean) {
        // `isPressed` is true only while a touch is on the switch, which is how user toggles are
        // told apart from writes made by the subscriptions above. The view model is refreshed
        // before the new checked value is passed to `onPrimaryAccountCheckChanged`.
        if (primaryAccountSwitch.isPressed) {
            viewModel.refresh()
            viewModel.onPrimaryAccountCheckChanged(isChecked)
        }
    }
}
