/*
 * Function object that wraps FragmentAccountNicknameBinding.bind, turning an already inflated root
 * view into the fragment's binding.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View

import com.solretia.weenergies.databinding.FragmentAccountNicknameBinding

internal object AccountNicknameBindingFactory : (View) -> FragmentAccountNicknameBinding {
    override fun invoke(rootView: View): FragmentAccountNicknameBinding = FragmentAccountNicknameBinding.bind(rootView)
}
