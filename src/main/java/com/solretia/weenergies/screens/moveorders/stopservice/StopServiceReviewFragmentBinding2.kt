/*
 * Wraps the generated binding's bind call as a reusable function from View to
 * FragmentStopServiceReviewBinding.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.View
import com.solretia.weenergies.databinding.FragmentStopServiceReviewBinding

internal object StopServiceReviewFragmentBinding2 : (View) -> FragmentStopServiceReviewBinding by { FragmentStopServiceReviewBinding.bind(it) }
