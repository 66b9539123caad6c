package com.solretia.weenergies.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.solretia.weenergies.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * One pending delayed show is kept for the whole process, so a newer request or a hide cancels the
 * older one before it fires.
 */
private var showKeyboardDisposable: Disposable? = null
private fun setShowKeyboardDisposable(value: Disposable?) {
    showKeyboardDisposable?.also {
        // The same disposable is not disposed when stored again, and one that has already finished
        // is left alone.
        if (it != value && !it.isDisposed) it.dispose()
    }
    showKeyboardDisposable = value
}

/**
 * @note if [view] is not the current focused view, activity current focus will be changed.
 */
fun Context.showKeyboard(view: View, withDelay: Long = 200) {
    val doFunction = {
        view.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // An already focused view gets the keyboard at once. Otherwise the show is delayed on the main
    // thread so the focus change can land first.
    if (view.isFocused) doFunction()
    else Single.just(doFunction)
        .observeOn(AndroidSchedulers.mainThread())
        .delay(withDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .doAfterTerminate { setShowKeyboardDisposable(null) }
        .subscribe { show -> show() }
        .also { setShowKeyboardDisposable(it) }
}

/**
 * The default focused view comes only from an Activity. For other contexts with no view passed,
 * this only cancels the pending show.
 */
fun Context.hideKeyboard(focusedView: View? = (this as? Activity)?.currentFocus) {
    // Cancels any delayed show still pending, so the keyboard does not pop up again after this
    // hide.
    setShowKeyboardDisposable(null)
    if (focusedView != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }
}

/**
 * The default delay here is 50 ms, shorter than the 200 ms of the Context variant.
 */
fun View.showKeyboard(withDelay: Long = 50) {
    context.showKeyboard(this, withDelay)
}

fun FragmentActivity.transaction(body: FragmentTransaction.() -> Unit) {
    val transaction = supportFragmentManager.beginTransaction()
    body(transaction)
    // commit is asynchronous, and it throws if called after the activity state has been saved.
    transaction.commit()
}

fun Activity.setTransparentStatusBar() {
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun Activity.clearTransparentStatusBar() {
    // Clears only the two layout flags and keeps every other visibility bit.
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
}

/**
 * Use [bindViewModel] that takes a factory lambda argument instead.
 *
 * @see bindViewModel
 *
 * @param owner Activity instance used as the ViewModel owner.
 */
@Deprecated("Use the bindViewModel that takes a 'factory' lambda instead")
fun Kodein.Builder.bindViewModelProvider(owner: FragmentActivity, context: KodeinAware) {
    @Suppress("DEPRECATION")
    bind<ViewModelProvider>() with singleton {
        ViewModelProvider(owner, KodeinViewModelFactory(context))
    }
}

/**
 * Use [bindViewModel] that takes a factory lambda argument instead.
 *
 * @see bindViewModel
 */
@Deprecated("Use the bindViewModel that takes a 'factory' lambda instead")
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel() {
    @Suppress("DEPRECATION")
    bind<T>() with provider {
        instance<ViewModelProvider>().get(T::class.java)
    }
}


/**
 * Binds a ViewModel created by [factory] in the [ViewModelStore] retrieved from the Kodein context.
 *
 * @param T The type of the ViewModel to provide.
 */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(
    tag: Any? = null, overrides: Boolean? = null,
    noinline factory: (DKodeinAware).() -> T
) {
    // A provider binding, but ViewModelProvider returns the instance already in the store for T.
    // So the factory runs only on the first lookup.
    bind<T>(tag, overrides) with provider {
        val viewModelStore = instance<ViewModelStore>()

        val viewModelFactory = wrapFactory(factory)
        // This is never null here, because wrapFactory returns a factory whenever one is passed,
        // and this factory is non-null.
        ViewModelProvider(viewModelStore, viewModelFactory!!).get(T::class.java)
    }
}

/**
 * Binds a ViewModel created on [owner] Activity.
 * The ViewModel will always be the same as long as the Activity is still alive.
 *
 * @param T The type of the ViewModel to provide.
 * @param owner Activity instance used as the ViewModel owner.
 * @param factory Optional factory to use to build the ViewModel.
 */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(
    owner: FragmentActivity, tag: Any? = null, overrides: Boolean? = null,
    noinline factory: (DKodeinAware.() -> T)? = null
) {
    bind<T>(tag, overrides) with provider {
        val viewModelFactory = wrapFactory(factory) ?: owner.defaultViewModelProviderFactory
        ViewModelProvider(owner, viewModelFactory).get(T::class.java)
    }
}

/**
 * Binds a ViewModel created on [owner] Fragment.
 * The ViewModel will always be the same as long as the Fragment is still alive.
 *
 * @param T The type of the ViewModel to provide.
 * @param owner Fragment instance used as the ViewModel owner.
 * @param factory Optional factory to use to build the ViewModel.
 */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(
    owner: Fragment, tag: Any? = null, overrides: Boolean? = null,
    noinline factory: (DKodeinAware.() -> T)? = null
) {
    bind<T>(tag, overrides) with provider {
        val viewModelFactory = wrapFactory(factory) ?: owner.defaultViewModelProviderFactory
        ViewModelProvider(owner, viewModelFactory).get(T::class.java)
    }
}

/**
 * Wraps a factory lambda in a [ViewModelProvider.Factory].
 *
 * @param T The type of the models handled by the factory.
 */
fun <T> DKodeinAware.wrapFactory(factory: (DKodeinAware.() -> T)? = null) =
    if (factory != null) object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>) =
            factory.invoke(this@wrapFactory) as VM
    } else null

@JvmName("wrapFactoryOf") fun <T> wrapFactory(kodein: DKodeinAware, factory: (DKodeinAware.() -> T)? = null) = kodein.wrapFactory(factory)

fun Activity.setStatusBarStyle(style: StatusBarStyle) {
    // Below M this whole call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (style == StatusBarStyle.USE_ACTIVITY_STYLE) return

        val color = when (style) {
            StatusBarStyle.LIGHT -> R.color.white
            StatusBarStyle.PRIMARY -> R.color.brand_primary
            StatusBarStyle.TRANSPARENT -> R.color.transparent
            StatusBarStyle.GRAY_ALMOST_WHITE -> R.color.gray_almost_white
            else -> 0 // This won't be reached, since USE_ACTIVITY_STYLE is handled before.
        }
        this.window.statusBarColor = ContextCompat.getColor(this, color)

        var visibility = this.window.decorView.systemUiVisibility
        // For LIGHT, dark status bar icons are requested so they stay visible on white.
        if (style == StatusBarStyle.LIGHT) visibility = visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else if (style != StatusBarStyle.GRAY_ALMOST_WHITE) visibility = visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        if (style == StatusBarStyle.GRAY_ALMOST_WHITE) {
            // statusBarColor only takes effect with the translucent flag cleared and system bar
            // backgrounds drawn.
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        this.window.decorView.systemUiVisibility = visibility
        // This runs after visibility is written back, so the layout flags it adds are not
        // overwritten.
        if (style == StatusBarStyle.TRANSPARENT) this.setTransparentStatusBar()
        else this.clearTransparentStatusBar()
    }
}

inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? = when {
    // On older APIs a missing key or a value of another type gives null through the safe cast.
    SDK_INT >= TIRAMISU -> getSerializableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}

inline fun <reified T : Serializable> Bundle.getSerializable(key: String): T? = when {
    SDK_INT >= TIRAMISU -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}
