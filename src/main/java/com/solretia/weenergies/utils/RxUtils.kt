/*
 * Helper operators for RxJava 2 streams. They map the items of a list Single, turn finite sources
 * into streams that never complete, and add reactive-streams Subscriptions to a
 * DisposableContainer. They also map each element of an Either-wrapped list through an async call
 * and fold the results into one Either.
 */
package com.solretia.weenergies.utils

import arrow.core.Either
import arrow.core.extensions.either.applicative.just
import arrow.core.flatMap
import com.solretia.weenergies.datastore.DataError
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.disposables.DisposableContainer
import org.reactivestreams.Subscription

/**
 * Flattens the iterable into an Observable, maps each item synchronously and collects the results,
 * so input order is kept. An empty iterable gives an empty list.
 */
fun <T, R> Single<out Iterable<T>>.mapItems(mapper: (T) -> R): Single<List<R>> =
        this.toObservable()
                .flatMapIterable { it }
                .map { item -> mapper(item) }
                .toList()

/**
 * startWith emits every item of this first, then switches to never, so the result never completes
 * but still passes on errors. For example, a Single of 5 emits 5 and then stays open.
 */
fun <T> Flowable<T>.withoutComplete() = Flowable.never<T>().startWith(this)
fun <T> Single<T>.withoutComplete() = this.toFlowable().withoutComplete()
fun <T> Maybe<T>.withoutComplete() = this.toFlowable().withoutComplete()
fun <T> Observable<T>.withoutComplete() = Observable.never<T>().startWith(this)

operator fun DisposableContainer.plusAssign(subscription: Subscription) = add(subscription)

/**
 * The container holds Disposables, so the Subscription is wrapped in SubscriptionDisposable first.
 */
fun DisposableContainer.add(subscription: Subscription) {
  add(SubscriptionDisposable(subscription))
}

/**
 * A Left from the source passes through unchanged and no mapping runs. For a Right list,
 * flatMapSingle can run the element Singles concurrently and emits results as they finish, so the
 * output order may differ from the input order. The fold starts from Right(emptyList) and keeps
 * the first Left. For example, results [Right 1, Left e, Right 3] give Left e, and an empty input
 * list gives Right(emptyList).
 */
fun <T, R> Single<Either<DataError, List<T>>>.flatMapList(
        map: (T) -> Single<Either<DataError, R>>
): Single<Either<DataError, List<R>>> =
        flatMap { it ->
          it.map {
            Observable.fromIterable(it)
                    .flatMapSingle { map(it) }
                    .toList()
          }.let { mapResults ->
            when (mapResults) {
              is Either.Left -> Single.just(mapResults)
              is Either.Right -> {
                // Combines the single results into one list; any error makes the whole result an error
                mapResults.b.map { listOfResults ->
                  listOfResults.fold(
                          emptyList<R>().just<DataError, List<R>>()
                  ) { accumulatedList, current ->
                    accumulatedList.flatMap { list ->
                      current.map { element ->
                        list + element
                      }
                    }
                  }
                }
              }
            }
          }
        }
