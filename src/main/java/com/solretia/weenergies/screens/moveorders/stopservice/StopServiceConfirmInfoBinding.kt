/*
 * Binds an already inflated confirm-info view to its generated view binding by delegating invoke
 * to bind.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.View

import com.solretia.weenergies.databinding.FragmentStopServiceConfirmInfoBinding

internal object StopServiceConfirmInfoBinding : (View) -> FragmentStopServiceConfirmInfoBinding by FragmentStopServiceConfirmInfoBinding::bind
