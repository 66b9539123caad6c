/*
 * Lets a notification settings screen save or leave through its view model: throttled toolbar save
 * clicks and back presses go to the view model, and its streams drive the screen in return. The
 * hasUnsavedChanges stream toggles the save button, the navigator's streams either open a
 * confirm-exit dialog or finish the activity, and any Left value is passed to onErrorSubmitted.
 * The dialog's answer is fed back to handleConfirmResult.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.widget.Button
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.view.ConfirmationDialogFragment
import io.reactivex.rxkotlin.plusAssign

abstract class BaseNotificationsActivity<VM : BaseNotificationsContainerViewModel<VM>> : BaseMvvmActivity<VM>() {
    private lateinit var saveButton: Button

    override fun setViewBindings() {
        super.setViewBindings()
        saveButton = binding.root.findViewById(R.id.toolbar_save)
        saveButton.setOnClickListener {
            onSaveInputClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // saveButton is lateinit, so setViewBindings must have assigned it before this stream
        // first emits a Right, or the access throws.
        viewModel.live("Has unsaved changes") { hasUnsavedChanges }
            .subscribe {
                when (it) {
                    is Either.Right -> saveButton.isEnabled = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        with(viewModel.navigator) {

            live { showUnsavedChangesDialog }
                .subscribe {
                    when (it) {
                        is Either.Right -> showConfirmExitDialog()
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live { leaveActivity }
                .subscribe {
                    when (it) {
                        is Either.Right -> finish()
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
        }

    }

    override fun onBackPressed() {
        // Nothing finishes here; the view model decides the outcome, and only the leaveActivity
        // stream above calls finish.
        throttle { viewModel.onBackClick() }
    }

    private fun onSaveInputClick() {
        throttle { viewModel.onSaveClick() }
    }

    private fun showConfirmExitDialog() {
        val dialog = ConfirmationDialogFragment.newInstance(
            this,
            StringResource(R.string.account_preferences_save_confirm_title),
            StringResource(R.string.account_preferences_save_confirm_body),
            StringResource(R.string.account_preferences_save_confirm_positive),
            StringResource(R.string.account_preferences_save_confirm_negative)
        )

        // Kept in disposables so the answer subscription is released together with the activity's
        // other subscriptions.
        disposables +=
            dialog.answer.subscribe {
                viewModel.handleConfirmResult(it)
            }

        dialog.show(supportFragmentManager, null)
    }
}
