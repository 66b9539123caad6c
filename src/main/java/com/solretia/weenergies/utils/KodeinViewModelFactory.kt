/*
 * Creates view models by reflection. If a class's primary constructor takes exactly one
 * KodeinAware, it receives this factory, which passes its KodeinAware role on to the container it
 * was built with. Every other class goes through createInstance, which needs a constructor that
 * can be called with no arguments.
 */
package com.solretia.weenergies.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.KodeinAware
import kotlin.reflect.KType
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.primaryConstructor

private val KodeinType: KType = KodeinAware::class.createType()

class KodeinViewModelFactory(kodeinAware: KodeinAware):
        ViewModelProvider.Factory,
        KodeinAware by kodeinAware
{
    override fun <T: ViewModel> create(modelClass: Class<T>): T
    {
        with(modelClass.kotlin)
        {
            val primary = primaryConstructor
            val model =
                    if (primary == null)
                        createInstance()
                    else
                    {
                        // A view model taking a single KodeinAware gets this factory injected
                        val params = primary.parameters
                        // For example, (kodein: KodeinAware) matches, while (kodein: KodeinAware,
                        // id: Int) falls back to createInstance.
                        if (params.size == 1 && params[0].type.isSubtypeOf(KodeinType))
                            primary.call(this@KodeinViewModelFactory)
                        else
                            createInstance()
                    }
            return model
        }
    }
}
