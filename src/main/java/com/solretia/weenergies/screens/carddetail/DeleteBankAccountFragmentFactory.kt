/*
 * Singleton fragment factory: each invocation returns a new DeleteBankAccountFragment.
 */
package com.solretia.weenergies.screens.carddetail

import androidx.fragment.app.Fragment

import com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountFragment

internal object DeleteBankAccountFragmentFactory : () -> Fragment {
    override fun invoke() = DeleteBankAccountFragment()
}
