/*
 * Gives view models a tag-keyed cache of LiveData wrappers built from Rx sources that emit
 * Either<UIError, T>, plus a shared CompositeDisposable and a refresher. Each cached source is
 * wrapped in defer, so its lambda runs against the subclass only when subscribed. When caching is
 * on, repeated lookups with the same tag return the same wrapper. onCleared clears every cached
 * wrapper, empties the cache, and then clears the disposables.
 */
package com.solretia.weenergies.base

import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.solretia.weenergies.utils.livedata.CompletionLiveData
import com.solretia.weenergies.utils.livedata.MaybeLiveData
import com.solretia.weenergies.utils.livedata.ObservableLiveData
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import org.reactivestreams.Publisher

/**
 * V is the subclass's own type, and the lambdas receive this cast to V. The unchecked cast holds
 * only when each subclass passes itself as V.
 */
abstract class BaseViewModel<V : BaseViewModel<V>>(
  // when true, live data is cached by tag until the view model is cleared
  retainViewModel: Boolean = true
) : ViewModel() {

  val disposables = CompositeDisposable()
  val refresher = ViewModelRefresher()

  /**
   * A null map turns caching off, and getOrPut then builds a fresh wrapper on every call.
   */
  private val liveDataCache: MutableMap<String, ReactiveLiveData<*>>? =
    if (retainViewModel) {
      ConcurrentHashMap()
    } else {
      null
    }

  override fun onCleared() {
    liveDataCache?.let {
      it.forEach { (_, viewModel) -> viewModel.clear() }
      it.clear()
    }
    disposables.clear()
  }

  /**
   * The tag is keyed by toString(), so different objects with equal strings share one entry.
   * Calling live("a") and then liveSingle("a") finds the cached PublisherLiveData and fails the
   * cast.
   */
  fun <T> live(tag: Any, publisher: V.() -> Publisher<Either<UIError, T>>) =
    getOrPut(tag) {
      // Flowable.defer calls publisher afresh for each subscription rather than at creation.
      PublisherLiveData(Flowable.defer { (this as V).publisher() })
    } as PublisherLiveData<Either<UIError, T>>

  fun <T> liveObservable(tag: Any, observable: V.() -> Observable<Either<UIError, T>>) =
    getOrPut(tag) {
      ObservableLiveData(Observable.defer { (this as V).observable() })
    } as ObservableLiveData<Either<UIError, T>>

  fun <T> liveSingle(tag: Any, single: V.() -> Single<Either<UIError, T>>) =
    getOrPut(tag) {
      SingleLiveData(Single.defer { (this as V).single() })
    } as SingleLiveData<Either<UIError, T>>

  fun <T> liveMaybe(tag: Any, maybe: V.() -> Maybe<Either<UIError, T>>) =
    getOrPut(tag) {
      MaybeLiveData(Maybe.defer { (this as V).maybe() })
    } as MaybeLiveData<Either<UIError, T>>

  /**
   * Not cached and not deferred: the completable lambda runs at once on each call.
   */
  fun liveCompleted(completable: V.() -> Completable): CompletionLiveData =
    CompletionLiveData((this as V).completable())

  /**
   * Like liveCompleted, the Single is built eagerly and never cached.
   */
  fun <T> liveCompletedResult(result: V.() -> Single<Either<UIError, T>>): SingleLiveData<Either<UIError, T>> =
    SingleLiveData((this as V).result())

  fun getOrPut(tag: Any, default: () -> ReactiveLiveData<*>) =
    liveDataCache?.getOrPut(tag.toString(), default) ?: default()

  /**
   * Runs the same teardown that onCleared does.
   */
  fun clearForTest() {
    onCleared()
  }

  open fun refresh() {
    refresher.refresh()
  }
}
