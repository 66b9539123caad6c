/*
 * Builds a SingleLiveData over a deferred Single. Each subscription asks
 * AccessInstructionsDrawerVisibilityCallable for the view model's current drawer visibility
 * source, not one captured up front.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

class AccessInstructionsDrawerVisibilityLive(private val viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return SingleLiveData(Single.defer(AccessInstructionsDrawerVisibilityCallable(viewModel)))
    }
}
