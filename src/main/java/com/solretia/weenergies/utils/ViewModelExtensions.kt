/*
 * Resolves a ViewModelProvider from Kodein, either the context's container or a KodeinAware's own,
 * and fetches view models by reified type; it also derives an integer view type from a class.
 */
package com.solretia.weenergies.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import kotlin.reflect.KClass

inline fun <reified T: ViewModel> Context.viewModel(): T {
    val viewModelProvider = viewModelProvider
    return viewModelProvider.get(T::class)
}

inline fun <reified T: ViewModel> KodeinAware.viewModel(): T {
    // Delegated lazily, so the provider is looked up on first use in the next line.
    val viewModelProvider by instance<ViewModelProvider>()
    return viewModelProvider.get(T::class)
}

inline fun <reified T: ViewModel> ViewModelProvider.get() =
    get(T::class.java)
        as T

fun <T: ViewModel> ViewModelProvider.get(klass: KClass<T>) =
    get(klass.java)

val Context.viewModelProvider: ViewModelProvider
    get() {
        val kodein by kodein(this)
        return kodein.direct.instance()
    }

inline fun<reified T : Any> viewType() : Int = viewType(T::class)

/**
 * The same class always yields the same value within a process.
 */
fun viewType(klass: KClass<*>): Int = klass.hashCode()
