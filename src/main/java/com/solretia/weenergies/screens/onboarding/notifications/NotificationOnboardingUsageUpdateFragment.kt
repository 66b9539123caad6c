/*
 * Fragment screen of the notification onboarding flow that connects the usage-update layout to its
 * view model. Clicks on the two buttons and the header inset are throttled and then forwarded to
 * the view model. Two view-model streams drive the UI: the current-date stream writes a date into
 * a placeholder inside the header message. The number-picker stream opens a dialog, and the chosen
 * value goes back through onDaysUpdated. Errors from either stream go to onErrorSubmitted. The
 * lateinit views are assigned in setViewBindings, so they must be set before the subscriptions
 * touch them.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ActivityNotificationSettingsUsageUpdateBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.view.NumberPickerDialogFragment

import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.generic.instance

class NotificationOnboardingUsageUpdateFragment :
    BaseNotificationPermissionFragment<NotificationOnboardingUsageUpdateViewModel>() {

    override val layoutResourceId: Int = R.layout.activity_notification_settings_usage_update

    override val binding by viewBinding(ActivityNotificationSettingsUsageUpdateBinding::bind)

    override val viewModel: NotificationOnboardingUsageUpdateViewModel by instance()

    /**
     * View components
     */
    lateinit var header: NotificationOnboardingHeaderView

    lateinit var message: TextView

    lateinit var primaryCta: View

    lateinit var secondaryCta: View

    lateinit var spanPlaceholder: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        header = binding.notificationSettingsUsageUpdateHeader
        spanPlaceholder = binding.root.findViewById(R.id.notification_settings_header_span_placeholder)
        message = binding.root.findViewById(R.id.notification_settings_header_message)
        primaryCta = binding.notificationSettingsUsageUpdatePositive
        secondaryCta = binding.notificationSettingsUsageUpdateNegative
        // Both listeners go through the throttled private handlers, so rapid repeated taps do not
        // reach the view model each time.
        primaryCta.setOnClickListener { onPositiveClick() }
        secondaryCta.setOnClickListener { onNegativeClick() }
        // The toolbar is nullable, so it is adapted only when present; the primary button gets the
        // bottom-edge adaptation.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header.setInsetClickListener {
            throttle { viewModel.onInsetClick() }
        }

        with(viewModel) {
            // fold runs its first lambda for the error side and its second for the date value.
            live("Current date") { currentDate }.subscribe { currentDate ->
                currentDate.fold(
                    { error -> onErrorSubmitted(error) },
                    { date ->
                        spanPlaceholder.text = date.toString()
                        // A new layout pass is requested after the placeholder text changes, so
                        // the message is measured again with the new date.
                        message.requestLayout()
                    }
                )
            }

            navigator.live { launchNumberPicker }.subscribe { picker ->
                picker.fold(
                    { error -> onErrorSubmitted(error) },
                    { showNumberPickerDialogFragment(it) }
                )
            }
        }
    }

    private fun onPositiveClick() = throttle { viewModel.onPositiveClick() }

    private fun onNegativeClick() = throttle { viewModel.onNegativeClick() }

    /**
     * daysBefore sets the initial selection, and the picker keeps the choice between 1 and 14; for
     * example, a value of 3 opens the dialog with 3 selected.
     */
    private fun showNumberPickerDialogFragment(daysBefore: Int) {
        NumberPickerDialogFragment(
            titleText = getString(R.string.days_picker_dialog_title),
            positiveText = getString(R.string.days_picker_dialog_positive),
            negativeText = getString(R.string.days_picker_dialog_negative),
            min = 1,
            max = 14,
            defaultValue = daysBefore
        ).also {
            it.show(childFragmentManager, null)
            // The subscription is added to disposables so it is disposed together with the
            // fragment's other subscriptions; each value the dialog emits calls onDaysUpdated.
            disposables += it.value.subscribe { days -> viewModel.onDaysUpdated(days) }
        }
    }
}
