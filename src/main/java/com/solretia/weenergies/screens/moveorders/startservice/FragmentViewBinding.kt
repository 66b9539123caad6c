package com.solretia.weenergies.screens.moveorders.startservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class FragmentViewBinding<T:ViewBinding>(val binder: (View) -> T, val fragment: Fragment):(Fragment)->T {
  // Binds against the captured fragment's view; the argument is not used.
  override fun invoke(it: Fragment): T {
    // requireView throws IllegalStateException before the fragment's view exists or after it is
    // destroyed.
    return binder(fragment.requireView())
  }
}
