/*
 * Shows a screen for editing the account nickname and forwards the typed text to its view model,
 * which decides what happens next. setViewBindings caches the views and wires the save button.
 * onViewCreated then subscribes to the view model's nickname stream and its navigation events, and
 * to the back-press request from the parent account preferences view model. Save, the back arrow,
 * a coordinator back press and the answer to the confirmation dialog all pass the input field's
 * current text to the view model. Its replies either show the confirmation dialog, tell the
 * coordinator to go back, or show an error inline or through onErrorSubmitted.
 */
package com.solretia.weenergies.screens.settings.account

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.asStringResource
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.databinding.FragmentAccountPreferencesNicknameBinding
import com.solretia.weenergies.utils.NicknameFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.setStringResource
import com.solretia.weenergies.utils.showKeyboard
import com.solretia.weenergies.view.ConfirmationDialogFragment
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

class AccountPreferencesNicknameFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_account_preferences_nickname
    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentAccountPreferencesNicknameBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentAccountPreferencesNicknameBinding.bind(requireView())
    }
    override val viewModel: AccountPreferencesNicknameViewModel by instance()
    /**
     * Parent view model shared across the account preferences screens; this fragment reads its
     * back-press requests and emits on its goBack.
     */
    private val coordinatorViewModel: AccountPreferencesViewModel by instance()

    /**
     * These views are assigned only in setViewBindings; reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nicknameInputView: EditText
    lateinit var accountNicknameErrorLine: View
    lateinit var accountNicknameError: TextView
    lateinit var accountNicknameFooter: TextView
    lateinit var toolbarSave: View

    override fun setViewBindings() {
        super.setViewBindings()
        nicknameInputView = binding.accountPreferencesNicknameInput
        accountNicknameErrorLine = binding.accountNicknameErrorLine
        accountNicknameError = binding.accountNicknameError
        accountNicknameFooter = binding.accountNicknameFooter
        toolbarSave = binding.toolbarSave.apply {
            setOnClickListener { onSaveClick() }
        }
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().showKeyboard(nicknameInputView)
        // Accessibility services read the footer right after the input field
        ViewCompat.setAccessibilityDelegate(nicknameInputView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                info.setTraversalAfter(accountNicknameFooter)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
        // Filters any not allowed characters from the user input
        nicknameInputView.addFilteringListener(NicknameFormatter)

        //region State restoration / updating
        @Suppress("UNCHECKED_CAST")
        val nicknameLiveData = viewModel.getOrPut("Nickname") {
            // Flowable.defer reads viewModel.nickname only when the stream is subscribed, not when
            // the LiveData is created, and getOrPut reuses the instance already stored under
            // "Nickname" on later calls.
            PublisherLiveData(Flowable.defer { viewModel.nickname })
        } as PublisherLiveData<Either<UIError, StringResource>>
        nicknameLiveData.subscribe { either ->
            when (either) {
                is Either.Right -> nicknameInputView.setStringResource(either.b)
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }
        //endregion

        //region Live navigation events
        viewModel.navigator.live { showUnsavedChangesDialog }.subscribe { either ->
            when (either) {
                is Either.Right -> showConfirmExitDialog()
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        // Left values go through handleUiError rather than straight to onErrorSubmitted, so a
        // failed save caused by validation stays on this screen with an inline message.
        viewModel.navigator.live { leaveNicknameFragment }.subscribe { either ->
            when (either) {
                is Either.Right -> coordinatorViewModel.navigator.goBack.onNext(uiModelUnit)
                is Either.Left -> handleUiError(either.a)
            }
        }
        //endregion

        //The coordinator asks for back pressed
        coordinatorViewModel.navigator.live { nicknameBackPressed }.subscribe { either ->
            when (either) {
                is Either.Right -> viewModel.onBackPressed(
                    nicknameInputView.text.toString()
                )
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }
    }

    /**
     * Form validation errors show the error line and message under the input. Any other error
     * hides both, so a stale validation message does not linger, and is passed to the generic
     * onErrorSubmitted. The keyboard is hidden in both cases.
     */
    private fun handleUiError(error: UIError) {
        hideKeyboard()
        if (error is UIFormValidationError<*>) {
            accountNicknameErrorLine.isVisible = true
            accountNicknameError.isVisible = true
            accountNicknameError.text = getString(error.asStringResource)
        } else {
            // Reset values
            accountNicknameErrorLine.isVisible = false
            accountNicknameError.isVisible = false
            onErrorSubmitted(error)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the view model reloads its data each time
        // the screen returns to the foreground.
        viewModel.refresh()
    }

    /**
     * Uses the same view model call as a coordinator back press, so both exits check the current
     * text the same way.
     */
    override fun onToolbarNavigationClick() {
        // Handle the toolbar back arrow
        viewModel.onBackPressed(nicknameInputView.text.toString())
    }

    private fun showConfirmExitDialog() {
        ConfirmationDialogFragment.newInstance(
            requireContext(),
            StringResource(R.string.account_preferences_save_confirm_title),
            StringResource(R.string.account_preferences_save_confirm_body),
            StringResource(R.string.account_preferences_save_confirm_positive),
            StringResource(R.string.account_preferences_save_confirm_negative)
        ).also { frag ->
            disposables += frag.answer.subscribe {
                // The dialog answer and the text as it is at answer time are passed on; the view
                // model decides whether to save or discard.
                viewModel.handleConfirmResult(
                    it,
                    nicknameInputView.text.toString()
                )
            }
        }.show(childFragmentManager, null)
    }

    private fun onSaveClick() {
        // The keyboard is hidden on every click, even when throttle drops the save call.
        hideKeyboard()
        throttle {
            viewModel.saveNickname(nicknameInputView.text.toString())
        }
    }
}
