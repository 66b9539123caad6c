package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

// Builds a fresh live data over a deferred stream on every call
class PromptScreenParametersLive(val model: BaseViewModel<*>)
    : () -> ReactiveLiveData<*> by { PublisherLiveData(Flowable.defer(PromptScreenParametersCallable(model))) as ReactiveLiveData<*> }
