package com.solretia.weenergies.utils.livedata

import org.reactivestreams.Subscriber

interface NoCompleteSubscriber<T>: Subscriber<T> {

    /**
     * Completion is ignored, so implementers only handle onSubscribe, onNext and onError.
     */
    override fun onComplete() {
        //This block intentionally left blank.
    }
}
