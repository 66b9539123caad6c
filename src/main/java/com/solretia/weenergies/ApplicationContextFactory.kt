/*
 * A Kodein binding factory that ignores its container and returns the Application it was
 * constructed with.
 */
package com.solretia.weenergies

import android.app.Application

import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ApplicationContextFactory(private val appContext: Application) :
    (NoArgSimpleBindingKodein<*>) -> Application {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = appContext
}
