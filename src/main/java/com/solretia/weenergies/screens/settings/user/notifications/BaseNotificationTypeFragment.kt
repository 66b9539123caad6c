/*
 * Drives a notification settings screen where push, text, voice and email alerts are switched on
 * or off and their contacts are managed. setViewBindings looks up the header, the four toggle
 * cards, the channel container and the arrow. onViewCreated uses those lookups, so they must
 * already be assigned when it runs. It then builds one contact adapter per list channel, wires
 * adapter and toggle callbacks to the view model, and subscribes to view-model and navigator
 * streams that set visibility, titles, checked states and lists, or open editors and dialogs. Each
 * resume asks the view model to refresh.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.screens.onboarding.notifications.BaseNotificationPermissionFragment
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiAddEmailContactResult
import com.solretia.weenergies.uimodels.UiAddPhoneContactResult
import com.solretia.weenergies.uimodels.UiContactInfoActionList
import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.UiEditContactResultWithModal
import com.solretia.weenergies.uimodels.UiEditEmailContactResult
import com.solretia.weenergies.uimodels.UiEditPhoneContactResult
import com.solretia.weenergies.utils.HorizontalBorderLineItemDecoration
import com.solretia.weenergies.view.ActionListBottomSheetDialogFragment
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.SquareCardToggle
import com.solretia.weenergies.view.SquareCardView
import io.reactivex.rxkotlin.plusAssign

/**
 * Base fragment containing shared logic between the push, sms, email and voice
 * notifications configuration fragments.
 */
abstract class BaseNotificationTypeFragment<VM : BaseNotificationTypeViewModel<VM, *>> : BaseNotificationPermissionFragment<VM>() {

    /**
     * The three adapters are created in onViewCreated, one per list card. Text and voice both hold
     * phone contacts but keep separate adapters, so each card has its own list and add action.
     */
    private lateinit var phoneContactsAdapter: UiContactsAdapter
    private lateinit var voiceContactsAdapter: UiContactsAdapter
    private lateinit var emailContactsAdapter: UiContactsAdapter
    /**
     * These views are lateinit and assigned only in setViewBindings. Reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pushNotificationToggle: SquareCardToggle
    private lateinit var smsNotificationToggle: SquareCardToggle
    private lateinit var emailNotificationToggle: SquareCardToggle
    private lateinit var voiceNotificationToggle: SquareCardToggle
    private lateinit var collapseIndicator: ImageView
    private lateinit var notificationContainer: View
    private lateinit var header: SquareCardView

    override fun setViewBindings() {
        super.setViewBindings()
        header = binding.root.findViewById(R.id.notification_contacts_header)
        pushNotificationToggle = binding.root.findViewById(R.id.push_notifications_card)
        smsNotificationToggle = binding.root.findViewById(R.id.text_message_card)
        emailNotificationToggle = binding.root.findViewById(R.id.email_card)
        voiceNotificationToggle = binding.root.findViewById(R.id.voice_card)
        notificationContainer = binding.root.findViewById(R.id.notification_channels_container)
        collapseIndicator = binding.root.findViewById(R.id.collapse_indicator)

        // The header click is wrapped in a CollapseExpandClickAction and passed to throttle. The
        // arrow and container change only in the drawer-state subscription in onViewCreated.
        header.setOnClickListener { throttle(CollapseExpandClickAction(this)) }
    }

    abstract override val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneContactsAdapter = UiContactsAdapter()
        // configureActions gives every adapter the same selection and options handlers. Only the
        // add action differs: here it is onPhoneNumberAdd, and below it is onVoiceNumberAdd and
        // onEmailAddressAdd.
        configureActions(phoneContactsAdapter, viewModel::onPhoneNumberAdd)
        smsNotificationToggle.setAdapter(phoneContactsAdapter)

        voiceContactsAdapter = UiContactsAdapter()
        configureActions(voiceContactsAdapter, viewModel::onVoiceNumberAdd)
        voiceNotificationToggle.setAdapter(voiceContactsAdapter)

        emailContactsAdapter = UiContactsAdapter()
        configureActions(emailContactsAdapter, viewModel::onEmailAddressAdd)
        emailNotificationToggle.setAdapter(emailContactsAdapter)

        configureListDecorations()
        configureToggleActions()

        viewModel.apply {
            // Every subscription in this block follows one pattern: Left passes the error to
            // onErrorSubmitted, and Right applies the value to a view. The qualified this@ label
            // makes the visibility change apply to the fragment's whole root view, and GONE
            // removes it from layout entirely.
            live<Boolean>("Visible") { isEntireNotificationVisible() }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> this@BaseNotificationTypeFragment.view?.visibility = if (it.b) View.VISIBLE else View.GONE
                }
            }
            // The value is used as a label id for the header card, via setCardTitleLabel.
            liveSingle<Int>("Enrollment Label") { getTitleLabel() }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> header.setCardTitleLabel(it.b)
                }
            }
            // Only the voice card can be hidden this way; the text and email cards change
            // visibility through their contact lists instead.
            live<Boolean>("Voice toggle visibility") { isVoiceToggleVisible() }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> voiceNotificationToggle.visibility = if (it.b) View.VISIBLE else View.GONE
                }
            }
            // Only isEnabled of the push contact is used, to set the push card's checked state;
            // the push card has no contact list.
            live<UIPushContact>("Push Contact") { pushContact }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> pushNotificationToggle.setChecked(it.b.isEnabled)
                }
            }

            // The text, voice and email streams all go through setContactList, so the three cards
            // update the same way.
            live<UiContactList>("Phone Contacts") { smsContacts }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> setContactList(smsNotificationToggle, it.b)
                }
            }

            live<UiContactList>("Voice Contacts") { voiceContacts }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> setContactList(voiceNotificationToggle, it.b)
                }
            }

            live<UiContactList>("Email Contacts") { emailContacts }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> setContactList(emailNotificationToggle, it.b)
                }
            }

            live<Boolean>("Expand/Collapse arrow indicator") { getDrawerExpanded() }.subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> {
                        // Worked case: true gives 270 degrees with the container VISIBLE, and
                        // false gives 90 degrees with the container GONE.
                        val newRotation = if (it.b) 270f else 90f
                        collapseIndicator.rotation = newRotation
                        notificationContainer.visibility = if (it.b) View.VISIBLE else View.GONE
                    }
                }
            }

            viewModel.navigator.live(AddContactScreenSelector).subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> {
                        when (it.b) {
                            // Each add result maps to a mode string for EditProfileActivity, with
                            // fromNotifications set. Any other result type is ignored.
                            UiAddPhoneContactResult -> EditProfileActivity.start(
                                requireContext(),
                                "add_phone",
                                fromNotifications = true
                            )
                            UiAddEmailContactResult -> EditProfileActivity.start(
                                requireContext(),
                                "add_email",
                                fromNotifications = true
                            )
                            else -> {}
                        }
                    }
                }
            }

            viewModel.navigator.live(LaunchEditContactSelector).subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> {
                        when (it.b) {
                            is UiEditPhoneContactResult -> {
                                // The explicit cast is needed because it.b is not smart-cast
                                // inside the is branch. The contact id is converted with toInt()
                                // before it is passed to the editor.
                                val profile = (it.b as UiEditPhoneContactResult).contactId
                                EditProfileActivity.start(
                                    requireContext(),
                                    "edit_phone",
                                    profile.toInt(),
                                    true
                                )
                            }
                            is UiEditEmailContactResult -> {
                                val profile = (it.b as UiEditEmailContactResult).contactId
                                EditProfileActivity.start(
                                    requireContext(),
                                    "edit_email",
                                    profile.toInt(),
                                    true
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }

            viewModel.navigator.live(ContactActionsScreenSelector).subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> launchActionDialog(it.b)
                }
            }

            // Right values are discarded, so this stream only reports errors.
            viewModel.navigator.live(ErrorStatusSelector).subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> {}
                }
            }

            // A delete request opens a confirmation dialog, and the contact is removed only after
            // the user agrees.
            viewModel.navigator.live(LaunchDeleteContactSelector).subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> launchConfirmationDialog(it.b)
                }
            }

            // The result of a completed notification permission request goes back to the view
            // model.
            viewModel.permissionNavigator.live(NotificationRequestCompleteSelector).subscribe {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> viewModel.onNotificationPermissionsConfirmed(it.b)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume re-reads contacts after returning from the profile editor
        // opened by the navigator streams.
        viewModel.refresh()
    }

    private fun configureActions(adapter: UiContactsAdapter, addAction: () -> Unit) {
        adapter.apply {
            // These method references are bound to the view model instance at configuration time.
            onContactSelectedChangeListener = viewModel::onContactInfoSelectionChange
            onContactActionOptionsListener = viewModel::onContactInfoActionOptionsClicked
            onContactAddListener = addAction
        }
    }

    private fun configureListDecorations() {
        // The same divider with padding 48 goes on all three list cards. The push card shows no
        // list and gets no decoration.
        smsNotificationToggle.setItemDecoration(
            HorizontalBorderLineItemDecoration(
                padding = 48
            )
        )
        emailNotificationToggle.setItemDecoration(
            HorizontalBorderLineItemDecoration(
                padding = 48
            )
        )
        voiceNotificationToggle.setItemDecoration(
            HorizontalBorderLineItemDecoration(
                padding = 48
            )
        )
    }

    private fun configureToggleActions() {
        // Each card's toggle calls its own channel handler, and the resulting state comes back
        // through the streams above.
        pushNotificationToggle.setToggleListener(viewModel::onPushToggleChecked)
        smsNotificationToggle.setToggleListener(viewModel::onSmsToggled)
        voiceNotificationToggle.setToggleListener(viewModel::onVoiceToggled)
        emailNotificationToggle.setToggleListener(viewModel::onEmailToggled)
    }

    private fun setContactList(toggle: SquareCardToggle, contactList: UiContactList) {
        // Items are set first, then the checked state, then whether the toggle control is shown,
        // all taken from the same UiContactList.
        toggle.setToggleListItems(contactList.contacts)
        toggle.setChecked(contactList.isChecked)
        toggle.setToggleVisibility(contactList.isToggleVisible)
    }

    private fun launchActionDialog(actionList: UiContactInfoActionList) {
        // The sheet shows only each action's listAction. A click is mapped back through
        // ActionSelectionMapper(actionList) and pushed into actionList.result, where the view
        // model receives the choice.
        val dialog = ActionListBottomSheetDialogFragment.create(
            actionList.actions.map {
                it.listAction
            }
        )
        dialog
            .actionClickObservable
            .map(ActionSelectionMapper(actionList))
            .subscribe(actionList.result)
        // The sheet is shown on childFragmentManager under the tag "ActionDialog".
        dialog.show(childFragmentManager, "ActionDialog")
    }

    private fun launchConfirmationDialog(editContactResult: UiEditContactResultWithModal) {
        // Title, message and button labels all come from the delete-modal fields of the result, so
        // each contact type can supply its own wording.
        val modal = ConfirmationDialogFragment.newInstance(
            requireContext(),
            editContactResult.deleteModalTitleRes,
            editContactResult.deleteModalMessageRes,
            editContactResult.deleteModalOk,
            editContactResult.deleteModalCancel
        )
        // Only a positive answer triggers the delete
        disposables += modal
            .answer
            .filter { it }
            .subscribe { DeleteContactAction(editContactResult, this)(it) }
        // The modal is shown on parentFragmentManager with no tag, while its answer subscription
        // is held in disposables.
        modal.show(parentFragmentManager, null)
    }

}
