/*
 * Stateless factory that constructs a new MoveServiceMovingToFragment on every invoke call.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.Fragment

internal object MoveServiceMovingToFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment = MoveServiceMovingToFragment()
}
