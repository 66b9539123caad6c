/*
 * Stateless factory that constructs a new MoveServiceMovingServiceArea fragment on every invoke.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.Fragment

internal object MoveServiceMovingServiceAreaFactory : () -> Fragment {

    override fun invoke(): Fragment = MoveServiceMovingServiceArea()
}
