/*
 * Stateless function that binds an existing overview layout view to its generated
 * FragmentOverviewBinding.
 */
package com.solretia.weenergies.screens.overview

import android.view.View
import com.solretia.weenergies.databinding.FragmentOverviewBinding

internal object FragmentOverviewBindingFunction: Function1<View, FragmentOverviewBinding> {
    override fun invoke(view: View): FragmentOverviewBinding {
        return FragmentOverviewBinding.bind(view)
    }
}
