package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData5(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Boolean>> {
  /**
   * Same shape as OverviewLiveData4; only the Callable, and so the model property read, differs.
   */
  override operator fun invoke(): ReactiveLiveData<Boolean> = PublisherLiveData<Boolean>(Flowable.defer(OverviewLiveData5Callable(model)))
}
