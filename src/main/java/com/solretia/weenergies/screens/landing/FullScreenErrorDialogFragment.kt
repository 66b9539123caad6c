/*
 * Shows one FullScreenError as a full-screen dialog and reports the user's choice to the caller
 * through the value Maybe. newInstance stores the error in the arguments. configureKodein reads it
 * back and hands it to FullScreenErrorViewModel, together with a tagged AuthService whose host is
 * this fragment. Button clicks are forwarded to the view model, and onViewCreated subscribes to
 * its streams to fill in the texts and visibilities. When the navigator emits an exit result, the
 * fragment turns it into an Action, emits it once and dismisses itself.
 */
package com.solretia.weenergies.screens.landing

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentRetryOnErrorBinding
import com.solretia.weenergies.screens.settings.user.support.SupportActivity
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.AuthServiceHost
import com.solretia.weenergies.service.impl.AppAuthAuthService
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdgeWithTopPadding
import com.solretia.weenergies.utils.adaptMarginEdgeToEdge
import com.solretia.weenergies.utils.getString
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

private const val TAG_AUTH_SERVICE = "tag_auth_service"

class FullScreenErrorDialogFragment :
        BaseMvvmDialogFragment(),
        AuthServiceHost {
    
    /**
     * Maybe.create sets this on every subscription to value, so only the latest subscriber is
     * reached. It stays null until then, and the safe calls drop any result produced before anyone
     * subscribes. After onSuccess, further calls on the same emitter have no effect.
     */
    private var valueEmitter: MaybeEmitter<Action>? = null
    
    // Emits the user's choice once the dialog has been resolved
    val value = Maybe.create<Action> { valueEmitter = it }
    
    /**
     * Result.EXIT from the view model becomes Action.EXIT here, and Result.RETRY becomes
     * Action.SHOW_ERROR_AGAIN below.
     */
    private fun setResultToExitApp() = valueEmitter?.onSuccess(Action.EXIT)
    
    private fun setResultToRetry() = valueEmitter?.onSuccess(Action.SHOW_ERROR_AGAIN)
    
    override val layoutResourceId: Int
        get() = R.layout.fragment_retry_on_error
    
    override val binding: FragmentRetryOnErrorBinding by viewBinding(FragmentRetryOnErrorBinding::bind)
    
    override val statusBarStyle = StatusBarStyle.TRANSPARENT
    
    /**
     * Created lazily around R.id.frame_container and bound in onViewCreated.
     */
    private val loadingSpinner by lazy { LoadingSpinnerDecorator(this, R.id.frame_container) }
    
    /**
     * Supplied by the bindViewModel block in configureKodein, with the error type read from the
     * arguments.
     */
    override val viewModel: FullScreenErrorViewModel by instance()
    
    /**
     * Assigned in setViewBindings. Reading any of these before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolBarUtilityButton: Button
    lateinit var titleView: TextView
    lateinit var bodyView: TextView
    lateinit var primaryButton: Button
    lateinit var secondaryButton: Button
    
    /**
     * requireActivity throws if the fragment is detached when this is first read. After that, the
     * same activity is kept.
     */
    override val hostActivity by lazy { requireActivity() }
    
    override val customTabsIntent by lazy { AuthServiceHost.getCustomTabsIntent(requireContext()) }
    
    /**
     * The superclass step runs first. Each button then only forwards to a view model handler, so
     * the view model decides what a click does.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        toolBarUtilityButton = binding.toolbarUtilityButton
        titleView = binding.title
        bodyView = binding.checkBackLater
        secondaryButton = binding.secondaryButton
        primaryButton = binding.primaryButton
        
        toolBarUtilityButton.setOnClickListener { toolbarUtilityButtonClicked() }
        primaryButton.setOnClickListener { retry() }
        secondaryButton.setOnClickListener { callForSupport() }
        
        val imageHeader = binding.backgroundImage
        
        imageHeader.adaptMarginEdgeToEdge()
        toolBarUtilityButton.adaptMarginEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdgeWithTopPadding(0f, 1.5f)
    }
    
    private fun toolbarUtilityButtonClicked() {
        viewModel.onToolbarUtilityButtonClicked()
    }
    
    private fun retry() {
        viewModel.onPrimaryButtonClick()
    }
    
    private fun callForSupport() {
        viewModel.onSecondaryButtonClick()
    }
    
    override fun Kodein.Builder.configureKodein() {
        // A provider binding builds a new AppAuthAuthService on every lookup and passes this
        // fragment as its AuthServiceHost, which uses hostActivity and customTabsIntent.
        bind<AuthService>("tag_auth_service") with provider {
            AppAuthAuthService(instance(), instance(), this@FullScreenErrorDialogFragment, instance())
        }
        
        bindViewModel {
            // If the arguments are missing, the key is absent or the cast fails, the error type
            // falls back to FullScreenError.GENERAL.
            FullScreenErrorViewModel(
                    instance("tag_auth_service"),
                    instance(),
                    instance(),
                    instance(),
                    arguments?.let {
                        // API 33 and later use the typed overload. Older versions use the untyped
                        // one with a safe cast, so a value of another type gives null instead of
                        // throwing.
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getSerializable(EXTRA_ERROR_TYPE, FullScreenError::class.java)
                        } else {
                            it.getSerializable(EXTRA_ERROR_TYPE) as? FullScreenError
                        }
                    } ?: FullScreenError.GENERAL)
        }
    }
    
    companion object {
        private const val EXTRA_ERROR_TYPE = "error_type"
        
        /**
         * Fragment arguments survive re-creation, so configureKodein can always read the enum back
         * from here.
         */
        fun newInstance(fullScreenError: FullScreenError) = FullScreenErrorDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(EXTRA_ERROR_TYPE, fullScreenError) }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the dialog gets a light theme with no
        // title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingSpinner.bind()
        with(viewModel) {
            // Every subscription below follows the same pattern: a Right value updates one view,
            // and a Left goes to onErrorSubmitted.
            liveSingle("showToolbarUtilityButton") { showToolbarUtilityButton }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        toolBarUtilityButton.visibility = if (either.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            liveSingle("updateToolbarUtilityButtonText") { updateToolbarUtilityButtonText }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        toolBarUtilityButton.text = either.b.getUiString(requireContext())
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            liveSingle("showBackArrow") { showBackArrow }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        if (either.b) {
                            // The safe call skips this when there is no toolbar, and passing null
                            // clears the icon.
                            toolbar?.setNavigationIcon(R.drawable.ic_arrow_left_accent)
                        } else {
                            toolbar?.setNavigationIcon(null)
                        }
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            liveSingle("title") { title }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        // Title, body and both button labels are resolved through the getString
                        // extension, while the toolbar label calls getUiString directly.
                        titleView.text = getString(either.b)
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            liveSingle("body") { body }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        bodyView.text = getString(either.b)
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            liveSingle("Show Secondary Button") { secondaryButtonVisibility }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        secondaryButton.visibility = if (either.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            liveSingle("Primary Button Text") { primaryButtonText }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        primaryButton.text = getString(either.b)
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            liveSingle("Secondary Button Text") { secondaryButtonText }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        secondaryButton.text = getString(either.b)
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            // Any Right value ends the dialog. The result is mapped to an Action and emitted, then
            // dismiss runs even for results outside the three handled, which emit nothing.
            navigator.live { exit }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        when (either.b) {
                            FullScreenErrorViewModel.Result.EXIT -> setResultToExitApp()
                            FullScreenErrorViewModel.Result.RETRY -> setResultToRetry()
                            FullScreenErrorViewModel.Result.DEFAULT -> valueEmitter?.onSuccess(Action.CANCELED)
                            else -> Unit
                        }
                        dismiss()
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    
            navigator.live { launchSupport }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        // Support opens as a separate activity, and then the same viewModel.exit()
                        // call that onCancel uses is made.
                        SupportActivity.start(requireContext(), false)
                        viewModel.exit()
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }

        }
    }
    
    /**
     * Cancelling by back press or an outside touch emits no Action here; it only calls
     * viewModel.exit().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.exit()
    }
    
    /**
     * The values the caller receives from value: EXIT and SHOW_ERROR_AGAIN come from the view
     * model's EXIT and RETRY results, and CANCELED comes from DEFAULT.
     */
    enum class Action {
        EXIT, SHOW_ERROR_AGAIN, CANCELED
    }
}
