/*
 * A fragment screen where the user enters a dollar bill limit, wired to its view model in both
 * directions. setViewBindings caches the header's message and input views and the two buttons,
 * then routes each text edit, focus change and button click to the view model. onViewCreated
 * attaches the dollar filter and the keyboard-dismiss callback, subscribes to the view model's
 * input text and button-enabled streams, and ends with resetInput. Each stream is an Either, and
 * any Left value goes to onErrorSubmitted. onViewCreated reads the lateinit views, so
 * setViewBindings must already have assigned them.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ActivityNotificationSettingsBillBinding
import com.solretia.weenergies.utils.DollarFormatter
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.setStringResource
import com.solretia.weenergies.view.KeyboardDismissListenerEditText
import org.kodein.di.generic.instance

class NotificationOnboardingBillLimitFragment :
    BaseNotificationPermissionFragment<NotificationOnboardingBillLimitViewModel>() {

    override val layoutResourceId: Int = R.layout.activity_notification_settings_bill
    override val binding by viewBinding( ActivityNotificationSettingsBillBinding::bind )
    override val viewModel: NotificationOnboardingBillLimitViewModel by instance()

    lateinit var message: TextView
    lateinit var inputView: KeyboardDismissListenerEditText
    lateinit var positiveButton: Button
    lateinit var negativeButton: View

    override fun setViewBindings() {
        super.setViewBindings()
        message = binding.notificationSettingsBillHeader.messageView
        // The cast throws ClassCastException if the layout's input view is any other EditText
        // type.
        inputView = binding.notificationSettingsBillHeader.inputView as KeyboardDismissListenerEditText
        positiveButton = binding.notificationSettingsBillPositive
        negativeButton = binding.notificationSettingsBillNegative

        inputView.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int ) {}
            override fun afterTextChanged( s: Editable? ) {
                // Runs after every edit, so the view model is given the complete current text each
                // time, not just the changed part.
                afterInputTextChanged( s.toString() )
            }
            override fun onTextChanged( s: CharSequence?, start: Int, before: Int, count: Int ) {}
        } )

        inputView.setOnFocusChangeListener{ _, hasFocus ->
            onDollarLimitFocusChange( hasFocus )
        }
        positiveButton.setOnClickListener{ onPositiveClick() }
        negativeButton.setOnClickListener{ onNegativeClick() }
        // The safe call skips the top edge-to-edge adjustment when the screen has no toolbar.
        toolbar?.adaptTopViewToEdgeToEdge()
        positiveButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated( view, savedInstanceState )

        inputView.addFilteringListener( DollarFormatter )
        // Sends the text as it stands when the keyboard closes, separately from the per-edit
        // updates.
        inputView.setKeyboardDismissedListener {
            viewModel.onKeyboardDismissed( inputView.text.toString() )
        }

        with( viewModel ) {
            // A Right value carries what setStringResource writes into the input field.
            live( "Input text" ) { inputText }.subscribe {
                when ( it ) {
                    is Either.Right -> inputView.setStringResource( it.b )
                    is Either.Left -> onErrorSubmitted( it.a )
                }
            }

            // The positive button's enabled state always follows the latest Right value from the
            // view model.
            live( "Button enabled" ) { buttonEnabled }.subscribe {
                when ( it ) {
                    is Either.Right -> positiveButton.isEnabled = it.b
                    is Either.Left -> onErrorSubmitted( it.a )
                }
            }

            // Called last, after both subscriptions have been registered.
            resetInput()
        }
    }

    private fun afterInputTextChanged( text: CharSequence ) {
        viewModel.onAmountChanged( text.toString() )
    }

    private fun onDollarLimitFocusChange( hasFocus: Boolean ) {
        viewModel.onDollarLimitFocusChange( hasFocus )
    }

    private fun onPositiveClick() {
        // The amount is read from the field at click time rather than taken from the last edit
        // event.
        throttle{ viewModel.onAmountSubmitted( inputView.text.toString() ) }
    }

    private fun onNegativeClick() {
        throttle{ viewModel.onNegativeButton() }
    }
}
