package com.solretia.weenergies.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.logging.logLifecycle
import com.solretia.weenergies.utils.closestKodein
import com.solretia.weenergies.utils.setStatusBarStyle
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.view.WecToolbar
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
 * A base [Fragment] that knows about the general functionality of a screen.
 */
abstract class BaseFragment : Fragment(), KodeinAware {

  companion object {
    private const val INPUT_THROTTLE_DURATION = 500L
    @JvmStatic
    protected val TYPE = "Fragment"
  }

  final override val kodein: Kodein = closestKodein(this) { configureKodein() }

  private var resultHandler: ActivityResultLauncher<Intent>? = null
  private var requestCode = -1

  protected abstract val binding: ViewBinding
  protected abstract val layoutResourceId: Int

  /**
   * A name for the fragment used for logging
   */
  private val logTag: String by lazy {
    // For example, "LoginFragment" becomes "Login". A class with no simple name logs as "???".
    this::class.simpleName?.removeSuffix(TYPE) ?: "???"
  }

  /**
   * Should this fragment use the activity specific style for the status bar or should it handle
   * that itself?
   */
  open val statusBarStyle: StatusBarStyle = StatusBarStyle.USE_ACTIVITY_STYLE

  override fun onAttach(context: Context) {
    logLifecycle(logTag, TYPE, "On Attach")
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    logLifecycle(logTag, TYPE, "On Create")
    super.onCreate(savedInstanceState)

    registerForActivityResult()
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    logLifecycle(logTag, TYPE, "On Create View")
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(layoutResourceId, container, false)
  }

  /**
   * Sets the Android Views bindings related requirements.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setViewBindings()
  }

  /**
   * Sets the bindings related to Android Views. Views are connected to actions here.
   */
  open fun setViewBindings() {
    // Try to find a toolbar in the fragment's layout and route its navigation clicks
    toolbar = binding.root.findViewById<WecToolbar>(R.id.toolbar)
      ?.apply { setNavigationOnClickListener { onToolbarNavigationClick() } }
    toolbar?.setNavigationOnClickListener { onToolbarNavigationClick() }
  }

  /**
   * A flag indicating that this fragment should use Androids [androidx.activity.result] API
   */
  protected open fun shouldRegisterForActivityResult(): Boolean = false

  private fun registerForActivityResult() {
    // This runs from onCreate because the result API accepts registration only before the fragment
    // is created. The override must therefore give its answer by then.
    if (shouldRegisterForActivityResult()) {
      resultHandler = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
      ) { result ->
        onActivityResult(result.data, requestCode, result.resultCode)
        // -1 marks that no request is pending.
        requestCode = -1
      }
    }
  }

  /**
   * Only one request can be pending, because a second call overwrites requestCode. When
   * shouldRegisterForActivityResult() is false, resultHandler stays null and nothing is launched.
   */
  fun startActivityForResult(requestCode: Int, intent: Intent) {
    this.requestCode = requestCode
    resultHandler?.launch(intent)
  }

  protected open fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
    logLifecycle(logTag, TYPE, "On Activity Result")
  }

  override fun onStart() {
    logLifecycle(logTag, TYPE, "On Start")
    // This is reapplied on every start, so a fragment returning from the back stack restores its
    // own style.
    setStatusBarStyle(statusBarStyle)
    super.onStart()
  }

  var toolbar: Toolbar? = null
  @JvmName("toolbarView") fun getToolbar() = toolbar
  @JvmName("setToolbarView") fun setToolbar(toolbar: Toolbar?) { this.toolbar = toolbar }


    /**
     * Any RxJava Disposables what are attached to UI only resources should be disposed when the UI
     * is no longer visible to the client. This prevents resource leaks and costly observables from
     * wasting resources while not performing any visible action.
     * Observable bound to lifecycle owners, e.g. views or activities, should be stored in this.
     */
    private val uiDisposables = CompositeDisposable()

  /**
   * The throttle subscription lives only between onResume and onPause. The processor keeps no
   * items, so actions passed to throttle() while paused are dropped, not queued. throttleFirst
   * lets the first action through and discards the rest for 500 ms. For example, taps at 0, 200
   * and 600 ms run the first and third.
   */
  override fun onResume() {
    logLifecycle(logTag, TYPE, "On Resume")
    super.onResume()

    /**
     * Sets up the RxJava observable that runs throttled input commands.
     */
    uiDisposables += inputProcessor
      .throttleFirst(INPUT_THROTTLE_DURATION, TimeUnit.MILLISECONDS)
      .observeOn(direct.instance<Scheduler>(tag = "UI_SCHEDULER"))
      .subscribe { it.invoke() }
  }

  override fun onPause() {
    logLifecycle(logTag, TYPE, "On Pause")
    super.onPause()

    // clear() rather than dispose() keeps the composite reusable, so the next onResume can add a
    // fresh subscription.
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
    // The item still goes to super, so the return value is whatever super reports.
    if (item.itemId == android.R.id.home) {
      onToolbarNavigationClick()
    }
    return super.onOptionsItemSelected(item)
  }

  open fun onToolbarNavigationClick() {
    // Going through the dispatcher gives registered back callbacks a chance to handle the event
    // first.
    requireActivity().onBackPressedDispatcher.onBackPressed()
  }

    /**
     * Allows subclasses to add bindings to this fragment's Kodein instance.
     * By default, it does nothing but can be overridden as necessary.
     */
    open fun Kodein.Builder.configureKodein() = Unit

    /**
     * Input processor handling all throttling logic
     */
    private val inputProcessor = PublishProcessor.create<() -> Unit>()

  /**
   * An error is submitted to the views logic which it can use to inform the user of a problem.
   * Does nothing when the attached activity is not a [BaseActivity].
   * @param error An object containing the error information
   */
  fun onErrorSubmitted(error: UIError) {
    (activity as? BaseActivity)?.onErrorSubmitted(error)
  }

  /**
   * Handles an [Either] value using the given functions for handling errors ([onError]) and
   * successful values ([onResult]).
   * @param onError A callback which is invoked on errors. Default: [onErrorSubmitted]
   * @param onResult A callback which is invoked on successful results
   */
  fun <T> Either<UIError, T>.handle(
    onError: (UIError) -> Unit = this@BaseFragment::onErrorSubmitted, onResult: (T) -> Unit
  ) = when (this) {
    is Either.Right -> onResult(b)
    is Either.Left -> onError(a)
  }

  /**
   * Passes a form validation error to the attached [BaseActivity], if there is one.
   */
  fun <E> handleFormValidationError(
    error: UIError,
    block: UIFormValidationError<E>.() -> Unit = {}
  ) {
    (activity as? BaseActivity)?.handleFormValidationError(error, block)
  }

  /**
   * Throttle an action on UI thread and receive it in the inputProcessor
   */
  fun throttle(block: () -> Unit) = inputProcessor.onNext(block)

}
