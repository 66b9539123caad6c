/*
 * Extensions that apply subscribeOn and observeOn in one call, one for each RxJava 2 stream type.
 * The source work runs on the first scheduler and downstream signals arrive on the second.
 */
package com.solretia.weenergies.utils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * subscribeOn sets where the subscription and source work start, wherever it sits in the chain.
 * observeOn switches only the operators after this point, so everything chained after this call
 * runs on observeOnScheduler.
 */
fun <T> Observable<T>.applySchedulers(subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler): Observable<T> =
        subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)

fun <T> Flowable<T>.applySchedulers(subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler): Flowable<T> =
        subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)

fun <T> Single<T>.applySchedulers(subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler): Single<T> =
        subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)

fun Completable.applySchedulers(subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler): Completable =
        subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)

fun <T> Maybe<T>.applySchedulers(subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler): Maybe<T> =
        subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
