/*
 * Stateless fragment factory; every invoke() creates a new MoveServicePaperFreeFragment instance.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.Fragment

internal object PaperFreeFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment {
        return MoveServicePaperFreeFragment()
    }
}
