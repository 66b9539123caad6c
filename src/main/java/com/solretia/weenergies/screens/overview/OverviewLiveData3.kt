/*
 * Exposes the account status list as a ReactiveLiveData: invoke() builds a PublisherLiveData over
 * a deferred Flowable whose publisher, from OverviewLiveData3Callable, carries Either a UIError or
 * a List<AccountStatusListItem>; a new wrapper is made per call.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData3(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, List<AccountStatusListItem>>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, List<AccountStatusListItem>>> = PublisherLiveData(Flowable.defer(OverviewLiveData3Callable(model)))
}
