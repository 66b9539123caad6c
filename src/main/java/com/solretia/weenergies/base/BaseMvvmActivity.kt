/*
 * Gives activities a shared MVVM base, with a view model refreshed on every resume and a
 * disposable container cleared in onDestroy. Subscriptions made through safeSubscribe land in that
 * container. showFragment swaps screens into a container and reuses back stack entries found by
 * tag. Kodein builder extensions bind intent extras by key, and the intent is read each time a
 * binding is resolved.
 */
package com.solretia.weenergies.base

import android.widget.Toast

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.solretia.weenergies.R

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

import timber.log.Timber

/**
 * Base MVVM activity from which other activities inherit.
 * Handles errors of MVVM patterns.
 */
abstract class BaseMvvmActivity<VM : BaseViewModel<VM>>(needsLoggedInUser: Boolean = true) : BaseActivity(needsLoggedInUser) {

    abstract val viewModel: VM

    /**
     * Holds the subscriptions added by safeSubscribe so that onDestroy can end them together.
     */
    protected val disposables = CompositeDisposable()
    /**
     * Logs the throwable with Timber, then shows its message in a short toast using this activity
     * as context.
     */
    protected val defaultErrorHandler: (Throwable?) -> Unit = { error: Throwable? ->
        Timber.e(error)
        Toast.makeText(this, error?.message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Subscriptions are cleared before the superclass teardown runs.
        disposables.clear()
        super.onDestroy()
    }

    protected fun showFragment(tag: String,
                               @IdRes containerId: Int = R.id.fragment_container,
                               addToBackStack: Boolean = true,
                               clearBackStack: Boolean = false,
                               factory: () -> Fragment) {

        // Popping inclusively from the first entry empties the whole back stack immediately, so
        // the tag lookup below sees no entries.
        if (clearBackStack) {
            val count = supportFragmentManager.backStackEntryCount
            if (count > 0)
                supportFragmentManager.popBackStackImmediate(supportFragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // An existing entry for this tag is popped back to rather than pushed a second time; flag
        // 0 keeps that entry on the stack.
        if (isInBackStack(tag))
            supportFragmentManager.popBackStack(tag, 0)
        else {
            // Reuses a fragment already registered under this tag and calls the factory only when
            // none exists.
            val screen = supportFragmentManager.findFragmentByTag(tag) ?: factory.invoke()
            supportFragmentManager.beginTransaction().let {
                it.replace(containerId, screen, tag)
                // The transaction is recorded only when the container already shows a fragment, so
                // the first screen is never pushed.
                if (addToBackStack && supportFragmentManager.findFragmentById(containerId) != null) it.addToBackStack(tag)
                it.commit()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        viewModel.refresh()
    }

    /**
     * Scans the entries in order and matches on entry name; a null tag always yields false.
     */
    private fun isInBackStack(tag: String?): Boolean {
        if (tag == null) return false
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            if (tag == supportFragmentManager.getBackStackEntryAt(i).name) return true
        }
        return false
    }

    // Helper functions for binding intent extras

    fun Kodein.Builder.bindStringExtra(key: String, default: String = "") =
            bind<String>(key) with provider { intent.getStringExtra(key) ?: default }

    /**
     * A missing key yields the given default, 0 unless another value is passed.
     */
    fun Kodein.Builder.bindIntExtra(key: String, default: Int = 0) =
            bind<Int>(key) with provider { intent.getIntExtra(key, default) }

    fun Kodein.Builder.bindBooleanExtra(key: String, default: Boolean = false) =
            bind<Boolean>(key) with provider { intent.getBooleanExtra(key, default) }

    fun Kodein.Builder.bindFloatExtra(key: String, default: Float = 0f) =
            bind<Float>(key) with provider { intent.getFloatExtra(key, default) }

    // Helper function for RxJava

    fun <T> Observable<T>.safeSubscribe(onNext: (T) -> Unit) =
            disposables.plusAssign(this.subscribe { onNext(it) })
}
