/*
 * Connects a days-based notification settings screen to its view model. Each stream from the view
 * model is handled the same way: a Right value updates the days field, and a Left value goes to
 * onErrorSubmitted. Tapping the field does not open the picker itself. It asks the view model, and
 * the picker opens only when the navigator's launchDaysPicker stream emits a default day count.
 * The number picked is sent back through onDaysUpdated.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.view.LineItemInputView
import com.solretia.weenergies.view.NumberPickerDialogFragment

import io.reactivex.rxkotlin.plusAssign

abstract class NotificationTypeWithDaysFragment :
    BaseNotificationTypeFragment<BaseNotificationTypeWithDaysViewModel>() {

    abstract val daysInputField: LineItemInputView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribe(viewModel.live("Days string resource") { daysStringResource }) {
            when (it) {
                is Either.Right -> daysInputField.updateView(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // One enabled flag drives both the card title and the value input, so they are always
        // enabled or disabled together.
        subscribe(viewModel.live("Is value input field enabled") { isValueInputFieldEnabled() }) {
            when (it) {
                is Either.Right -> {
                    daysInputField.cardTitleIsEnabled(it.b)
                    daysInputField.valueInputIsEnabled(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The emitted Int is the picker's starting value, while minDays and maxDays from the view
        // model set its range.
        subscribe(viewModel.navigator.live { launchDaysPicker }) {
            when (it) {
                is Either.Right -> showNumberPickerDialogFragment(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        setCardListener()
    }

    private fun setCardListener(){
        daysInputField.setOnInputClickListener{
            // The tap is routed through throttle and the view model instead of showing the dialog
            // directly.
            throttle { viewModel.onLaunchDaysSelection() }
        }
    }

    private fun showNumberPickerDialogFragment(defaultDays: Int) {
        val title = getString(R.string.days_picker_dialog_title)
        val positive = getString(R.string.days_picker_dialog_positive)
        val negative = getString(R.string.days_picker_dialog_negative)
        val dialog = NumberPickerDialogFragment(title, positive, negative,
                viewModel.minDays, viewModel.maxDays, defaultDays)
        dialog.show(childFragmentManager, null)
        // Each dialog shown adds its own subscription to disposables.
        disposables += dialog.value.subscribe{ viewModel.onDaysUpdated(it) }
    }
}
