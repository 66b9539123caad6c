/*
 * Kodein provider that returns the Application it was given, cast to WeEnergiesApplication. The
 * cast throws ClassCastException for any other Application subclass.
 */
package com.solretia.weenergies

import android.app.Application
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Provider for getting global application.
 */
internal class WeEnergiesApplicationProvider(private val appContext: Application)
: (NoArgSimpleBindingKodein<*>) -> WeEnergiesApplication {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): WeEnergiesApplication {
        return appContext as WeEnergiesApplication
    }

}
