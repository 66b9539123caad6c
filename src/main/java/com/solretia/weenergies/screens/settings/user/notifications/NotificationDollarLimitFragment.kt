/*
 * Fragment that binds a dollar-amount label and edit field, enables or disables both from a
 * view-model stream, and reports whether the whole notification is visible to a shared container
 * view model. setViewBindings assigns the lateinit views, so it must run before the body of
 * onViewCreated touches them. Errors from either stream go to onErrorSubmitted. Focus on the field
 * is forwarded to the view model, tapping the label opens the keyboard on the field, and pausing
 * hides the keyboard.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentNotificationsDollarLimitBinding
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.showKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable
import org.kodein.di.generic.instance

class NotificationDollarLimitFragment :
    NotificationTypeWithDollarFragment() {
    /**
     * Later cast to BaseNotificationTypeWithDollarsViewModel, which succeeds because this type
     * extends it.
     */
    override val viewModel: NotificationDollarLimitViewModel by kodein.instance()

    /**
     * Receives the drawer state together with the visibility flag from the second stream.
     */
    private val containerViewModel: NotificationsBillingsAndPaymentsContainerViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_notifications_dollar_limit
    override val binding: FragmentNotificationsDollarLimitBinding by viewBinding(FragmentNotificationsDollarLimitBinding::bind)

    lateinit var dollarTitleTextView: TextView

    /**
     * Overrides the parent's property, so the parent sees the same field once it is assigned.
     */
    override lateinit var dollarEditText: EditText

    override fun setViewBindings() {
        super.setViewBindings()
        this.dollarTitleTextView = this.binding.dollarAmountLabel
        this.dollarEditText = this.binding.dollarAmountValue
        this.dollarTitleTextView.setOnClickListener { this.onLabelClick() }
        this.dollarEditText.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            this.onDollarAmountFocusChange(hasFocus)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the keyboard offer a Done action for this single-value field.
        this.dollarEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        val vm: BaseViewModel<*> = this.viewModel
        // Live data is cached in the view model under its key and created lazily on first use
        @Suppress("UNCHECKED_CAST")
        val isValueInputFieldEnabled = vm.getOrPut("Is value input field enabled") {
            // Flowable.defer postpones calling isValueInputFieldEnabled until the stream is
            // subscribed.
            PublisherLiveData(Flowable.defer(Callable {
                (vm as BaseNotificationTypeWithDollarsViewModel).isValueInputFieldEnabled()
            }))
        } as PublisherLiveData<Either<UIError, Boolean>>
        // Left reports the error; Right enables or disables the label and field together, so the
        // label cannot open the keyboard on a disabled field.
        isValueInputFieldEnabled.subscribe { either ->
            when (either) {
                is Either.Left -> {
                    this.onErrorSubmitted(either.a)
                }
                is Either.Right -> {
                    val isEnabled = either.b
                    this.dollarTitleTextView.isEnabled = isEnabled
                    this.dollarEditText.isEnabled = isEnabled
                }
            }
        }
        // A different key keeps this stream apart from the enabled-state stream in the cache.
        @Suppress("UNCHECKED_CAST")
        val isEntireNotificationVisible = vm.getOrPut("Register if visible") {
            PublisherLiveData(Flowable.defer(Callable {
                (vm as BaseNotificationTypeWithDollarsViewModel).isEntireNotificationVisible()
            }))
        } as PublisherLiveData<Either<UIError, Boolean>>
        isEntireNotificationVisible.subscribe { response ->
            when (response) {
                is Either.Left -> {
                    this.onErrorSubmitted(response.a)
                }
                is Either.Right -> {
                    // Sends the current drawer expansion along with whether the notification is
                    // visible.
                    this.containerViewModel.registerDrawerState(this.viewModel.isDrawerExpanded, response.b)
                }
            }
        }
    }

    private fun onLabelClick() {
        // Tapping the label focuses the field and shows the keyboard for it.
        this.requireActivity().showKeyboard(this.dollarEditText)
    }

    private fun onDollarAmountFocusChange(hasFocus: Boolean) {
        this.viewModel.onDollarLimitFocusChange(hasFocus)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open after the screen is left.
        this.requireActivity().hideKeyboard()
    }
}
