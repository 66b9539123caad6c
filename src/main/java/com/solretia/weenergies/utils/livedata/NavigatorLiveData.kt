/*
 * PublisherLiveData that calls cancelSubscription each time LiveData reports it has no active
 * observers.
 */
package com.solretia.weenergies.utils.livedata

import org.reactivestreams.Publisher

class NavigatorLiveData<T : Any>(publisher: Publisher<T>): PublisherLiveData<T>(publisher) {

    override fun onInactive() {
        cancelSubscription()
    }

    /**
     * Casts back to this type.
     */
    override fun clear(): NavigatorLiveData<T> {
        return super.clear() as NavigatorLiveData<T>
    }
}
