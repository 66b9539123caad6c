package com.solretia.weenergies.base

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein

/**
 * Base ViewDecorator of ViewBinding implementation.
 *
 * 1/ ViewDecorator is decorator for androidx.ViewBinding implementation of layout of Activity or Fragment.
 * 2/ ViewDecorator contains resolved and bounded view only to object which implements this abstract class.
 *
 * @param getView is function which binds view (for example Fragment, Activity) with specific layout.
 * View is retrieved lazily to avoid accessing null binding at
 * the moment of decorator accessing.
 *
 * @param getKodein is lazy lambda function which allows us to store kodein at one single place.
 * Kodein has to be instantiated during the activity or fragment is initiated but can be fetch
 * any later in the view lifecycle. That is the reason why it is passed lazily into constructor.
 */
@Suppress("unused")
abstract class ViewDecorator private constructor(
    val getView: () -> View,
    getKodein: () -> Kodein? = { null }

) : KodeinAware, DefaultLifecycleObserver {

    constructor(view: View) : this({ view })

    constructor(activity: Activity) : this(
        { activity.findViewById<View>(android.R.id.content)!! },
        { activity.findKodein() }
    )

    // requireView() is deferred. The decorator must only touch the view while the fragment's view
    // exists.
    constructor(fragment: Fragment) : this(
        { fragment.requireView() },
        { fragment.findKodein() }
    )

    // Requires a dialog with a window. The window!! assertion throws otherwise. No kodein source
    // is given, so the view context is used.
    constructor(dialog: Dialog) : this({ dialog.window!!.decorView })

    // Falls back to resolving kodein from the view's context when getKodein provides none
    override val kodein: Kodein by lazy {
        // Lazy so that resolution waits until first access, when the view is attached.
        // BaseActivity or BaseFragment kodein is preferred over the view's context.
        getKodein() ?: defaultKodein(getView)
    }

    // onBeforeBind always completes before onBound.
    fun bind() {
        onBeforeBind()
        onBound()
    }

    fun unbind() {
        onUnbound()
    }

    protected open fun onBeforeBind() {}
    protected open fun onBound() {}
    protected open fun onUnbound() {}
}

/**
 * Only BaseActivity and BaseFragment expose kodein. Other types return null, which falls back to
 * defaultKodein.
 */
private fun Activity.findKodein(): Kodein? = (this as? BaseActivity)?.kodein
private fun Fragment.findKodein(): Kodein? = (this as? BaseFragment)?.kodein

internal fun defaultKodein(getView: () -> View): Kodein {
    val kodein by kodein { getView().context }
    return kodein
}
