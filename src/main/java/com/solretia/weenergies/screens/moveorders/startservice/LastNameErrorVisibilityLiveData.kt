/*
 * Turns the lastNameErrorVisibility stream of the start-service view model into LiveData; the
 * defer wrapper resolves the cast and property separately for each subscriber.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class LastNameErrorVisibilityLiveData(val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {override fun invoke(): ReactiveLiveData<*> = Flowable.defer { (model as StartServiceViewModel).lastNameErrorVisibility }.let { PublisherLiveData(it) }}
