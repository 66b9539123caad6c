package com.solretia.weenergies.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import arrow.core.Either
import com.solretia.weenergies.logging.logLifecycle
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.closestKodein
import com.solretia.weenergies.utils.setStatusBarStyle
import com.solretia.weenergies.view.WecToolbar
import com.solretia.weenergies.R
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * A DialogFragment base class that encapsulates some shared logic as well as Lifecycle logging.
 *
 * A [toolbar] property is also provided, which will be bound in [onViewCreated]
 * if the layout contains a view with the id R.id.toolbar. The view binding of the layout must be
 * provided via the [binding] property.
 */
abstract class BaseLayoutDialogFragment : DialogFragment(), KodeinAware {

    protected var toolbar: Toolbar? = null

    protected abstract val binding: ViewBinding

    protected abstract val layoutResourceId: Int

    open val statusBarStyle: StatusBarStyle = StatusBarStyle.USE_ACTIVITY_STYLE

    /**
     * Subclasses add bindings by overriding configureKodein, since kodein itself cannot be
     * overridden.
     */
    final override val kodein: Kodein = closestKodein(this) {
        configureKodein()
    }

    open fun Kodein.Builder.configureKodein() {}

    private val logTag: String by lazy {
        // simpleName is null for anonymous classes, so "???" is used then. A class named
        // "LoginFragment" logs as "Login".
        this::class.simpleName?.removeSuffix(TYPE) ?: "???"
    }

    private val inputProcessor: PublishProcessor<() -> Unit> = PublishProcessor.create()

    private val uiDisposables = CompositeDisposable()

    fun <T> Either<UIError, T>.handle(
        onError: (UIError) -> Unit = this@BaseLayoutDialogFragment::onErrorSubmitted,
        onResult: (T) -> Unit
    ) {
        // Right carries the result and Left the error. By default the error is forwarded to the
        // activity.
        when (this) {
            is Either.Right -> onResult(this.b)
            is Either.Left -> onError(this.a)
        }
    }

    /**
     * Propagates the specified error up to the base activity.
     */
    fun onErrorSubmitted(error: UIError) {
        (activity as? BaseActivity)?.onErrorSubmitted(error)
    }

    /**
     * Propagates the specified form validation error up to the base activity.
     */
    fun <E> handleFormValidationError(
        error: UIError,
        block: UIFormValidationError<E>.() -> Unit = {}
    ) {
        (activity as? BaseActivity)?.handleFormValidationError(error, block)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Activities that do not implement OnDismissListener are not notified.
        super.onDismiss(dialog)
        // inform the activity of the dismissed dialog
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        logLifecycle(logTag, TYPE, "On Attach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logLifecycle(logTag, TYPE, "On Create")
        super.onCreate(savedInstanceState)
    }

    open fun setViewBindings() {
        binding.root.also {
            // The toolbar stays null when the layout has no R.id.toolbar view.
            toolbar = it.findViewById<WecToolbar>(R.id.toolbar)?.apply {
                setNavigationOnClickListener { onToolbarNavigationClick() }
            }
            toolbar?.setNavigationOnClickListener { onToolbarNavigationClick() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewBindings()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logLifecycle(logTag, TYPE, "On Create View")
        // attachToRoot must be false because the DialogFragment attaches the returned view itself;
        // attaching it here would add it twice.
        return inflater.inflate(layoutResourceId, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent window background means only the inflated layout's own background is
        // drawn behind the content.
        return Dialog(requireContext(), theme).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStart() {
        logLifecycle(logTag, TYPE, "On Start")
        setStatusBarStyle(statusBarStyle)
        super.onStart()
    }

    override fun onResume() {
        logLifecycle(logTag, TYPE, "On Resume")
        super.onResume()

        // all UI interactions share one processor and are throttled,
        // so that repeated taps in quick succession don't run an action twice
        val scheduler: Scheduler = direct.instance("UI_SCHEDULER")

        // The subscription lives only between onResume and onPause, so each resume starts a fresh
        // throttle window. Blocks passed to throttle while paused are never run, because a
        // PublishProcessor does not keep items for later subscribers.
        uiDisposables += inputProcessor
            .throttleFirst(INPUT_THROTTLE_DURATION, TimeUnit.MILLISECONDS)
            .observeOn(scheduler)
            .subscribe { it() }
    }

    override fun onPause() {
        logLifecycle(logTag, TYPE, "On Pause")
        super.onPause()

        // disposing of the shared disposable used for UI interactions
        // as we are about to go away from the screen (pause)
        uiDisposables.clear()
    }

    override fun onStop() {
        logLifecycle(logTag, TYPE, "On Stop")
        super.onStop()
    }

    override fun onDestroyView() {
        logLifecycle(logTag, TYPE, "On Destroy View")
        super.onDestroyView()
    }

    override fun onDestroy() {
        logLifecycle(logTag, TYPE, "On Destroy")
        super.onDestroy()
    }

    override fun onDetach() {
        logLifecycle(logTag, TYPE, "On Detach")
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onToolbarNavigationClick()
        }
        return super.onOptionsItemSelected(item)
    }

    open fun onToolbarNavigationClick() {
        // requireActivity throws if the fragment is not attached to an activity.
        requireActivity().onBackPressed()
    }

    /**
     * Passes the provided function to the shared input processor. While resumed, only the first
     * function within each [INPUT_THROTTLE_DURATION] window is run; the others are dropped.
     */
    fun throttle(block: () -> Unit) {
        // This call returns at once. The block runs later on the UI scheduler, and only if the
        // fragment is resumed and no other block ran in the last 500 ms.
        inputProcessor.onNext(block)
    }

    companion object {
        /** The default duration (in milliseconds) to use for [throttle] */
        private const val INPUT_THROTTLE_DURATION = 500L

        /** The TYPE to use for Lifecycle logging */
        @JvmStatic
        protected val TYPE = "Fragment"
    }
}
