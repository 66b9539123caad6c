/*
 * Stateless factory that constructs a new MoveServiceMovingOutsideAddress fragment on every
 * invoke.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.Fragment

internal object MoveServiceMovingOutsideAddressFactory : () -> Fragment {

    override fun invoke(): Fragment = MoveServiceMovingOutsideAddress()
}
