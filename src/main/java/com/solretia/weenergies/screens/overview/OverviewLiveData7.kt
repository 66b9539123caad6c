package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData7(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Triple<Boolean, Boolean, Boolean>>> {
  /**
   * Each subscription re-runs the Callable, re-casting the model and reading contextualCardsLogic
   * afresh.
   */
  override operator fun invoke(): ReactiveLiveData<Triple<Boolean, Boolean, Boolean>> =
      PublisherLiveData<Triple<Boolean, Boolean, Boolean>>(Flowable.defer(OverviewLiveData7Callable(model)))
}
