/*
 * Wraps a view model stream in PublisherLiveData, looked up lazily.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import kotlin.jvm.internal.Lambda

class MoveServiceReviewLive16(private val viewModel: BaseViewModel<*>) :
    Lambda<ReactiveLiveData<*>>(0), () -> ReactiveLiveData<*> {
    /**
     * Each subscription makes Flowable.defer call MoveServiceReviewLive16Callable, so the view
     * model is cast and read only then.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(MoveServiceReviewLive16Callable(viewModel)))
}
