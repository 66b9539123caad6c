/*
 * Creates or fetches BannerPaymentArrangementViewModel for a Kodein binding that takes no
 * argument. The FragmentActivity serves as the ViewModelStore owner, so the model shares that
 * activity's lifecycle.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.screens.overview.BannerPaymentArrangementViewModel
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory

import kotlin.jvm.internal.Lambda

import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The stored factory function receives a DKodeinAware and may return null. Its result goes through
 * wrapFactory together with the binding context before ViewModelProvider sees it.
 */
class DashboardActivityBindViewModelProvider17(private val owner: FragmentActivity, private val factory: Function1<DKodeinAware, ViewModelProvider.Factory?>) : Lambda<ViewModel>(1), Function1<NoArgBindingKodein<*>, ViewModel> {
    /**
     * A null factory falls back to the owner's default, and the instance is cached per owner.
     */
    override fun invoke(it: NoArgBindingKodein<*>): ViewModel = wrapFactory(it, factory).let { ViewModelProvider(owner, it ?: owner.defaultViewModelProviderFactory).get(BannerPaymentArrangementViewModel::class) }
}
