package com.solretia.weenergies.base

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Stores one or more deferred calls and collects their output into one flowable,
 * enabling easy reload when processor sends onNext.
 */
class ViewModelRefresher {
    /**
     * No initial value is set, so a subscriber gets nothing until the first refresh(), then always
     * the latest refresh signal.
     */
    private val refresher = BehaviorProcessor.create<Unit>()

    /**
     * Adds deferred call of type Single<T> to the flowable.
     */
    fun <T> addSingle(single: () -> Single<T>): Flowable<T> {
        // startWith makes the call run once on subscribe; distinctUntilChanged drops reloads equal
        // to the previous result.
        return refresher
            .startWith(Unit)
            .flatMapSingle { single() }
            .distinctUntilChanged()
    }

    /**
     * Adds deferred call of type Maybe<T> to the flowable.
     */
    fun <T> addMaybe(maybe: () -> Maybe<T>): Flowable<T> {
        return refresher
            .startWith(Unit)
            .flatMapMaybe { maybe() }
            .distinctUntilChanged()
    }

    /**
     * Adds deferred call of type exec.
     */
    fun addAction(action: () -> Unit): Flowable<Unit> {
        // No startWith here, so the action runs only on refresh(), never on subscribe.
        return refresher.flatMapSingle {
            Single.fromCallable {
                action()
            }
        }
    }

    /**
     * Adds deferred call of type [action].
     */
    fun addDisposableAction(action: () -> Unit): Disposable = refresher.subscribe {
        action()
    }

    /**
     * Refresh call
     */
    fun refresh() = refresher.onNext(Unit)
}
