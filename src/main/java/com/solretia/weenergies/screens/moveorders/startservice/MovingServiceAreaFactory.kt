/*
 * Returns a new StartServiceMovingServiceArea instance whenever this factory is invoked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.Fragment

object MovingServiceAreaFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return StartServiceMovingServiceArea()
    }
}
