/*
 * Extension functions give activities and fragments a read-only delegated property that builds
 * their ViewBinding through a caller-supplied binder.
 */
package com.solretia.weenergies.base

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The activity's binder receives the activity itself.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> ComponentActivity.viewBinding(viewBinder: (Activity) -> T): ReadOnlyProperty<ComponentActivity, T> =
    ActivityViewBindingProperty(viewBinder)


/**
 * The fragment's binder gets requireView(), which throws if the fragment has no view at the moment
 * the lambda runs.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewBinding> Fragment.viewBinding(crossinline binder: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty { binder(requireView()) }
