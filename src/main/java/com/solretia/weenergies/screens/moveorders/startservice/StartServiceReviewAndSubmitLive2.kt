package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StartServiceReviewAndSubmitLive2(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, String>>> {
    /**
     * Generics are erased, so this cast never checks the String element type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = PublisherLiveData(Flowable.defer(StartServiceReviewAndSubmitLive2Source(model))) as ReactiveLiveData<Either<UIError, String>>
}
