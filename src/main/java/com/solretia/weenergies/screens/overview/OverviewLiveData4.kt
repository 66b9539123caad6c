package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData4(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Boolean>> {
  /**
   * Each call returns a fresh wrapper; defer keeps model access out of invoke itself.
   */
  override operator fun invoke(): ReactiveLiveData<Boolean> = PublisherLiveData<Boolean>(Flowable.defer(OverviewLiveData4Callable(model)))
}
