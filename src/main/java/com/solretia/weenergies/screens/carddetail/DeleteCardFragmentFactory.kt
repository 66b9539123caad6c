/*
 * Singleton factory whose every invocation builds a fresh DeleteCardFragment.
 */
package com.solretia.weenergies.screens.carddetail

import androidx.fragment.app.Fragment

import com.solretia.weenergies.screens.carddetail.delete.DeleteCardFragment

internal object DeleteCardFragmentFactory : () -> Fragment {
    override fun invoke() = DeleteCardFragment()
}
