/*
 * Supplies a new StartServiceSalvationArmyFragment each time it is invoked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

object SalvationArmyFragmentFactory : () -> Fragment {
    override fun invoke() = StartServiceSalvationArmyFragment()
}
