/*
 * Builds a lazy Kodein that extends the fragment's container and rebinds ViewModelStore to the
 * fragment's own store, before the caller's extra bindings run.
 */
package com.solretia.weenergies.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

fun KodeinAware.closestKodein(fragment: Fragment, configuration: Kodein.Builder.() -> Unit = {}): Kodein {
    return Kodein.lazy {
        val contextKodein: Kodein by fragment.kodein()
        extend(contextKodein)
        bind<ViewModelStore>(overrides = true) with singleton { fragment.viewModelStore }
        configuration()
    }
}
