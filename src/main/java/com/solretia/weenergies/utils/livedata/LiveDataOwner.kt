/*
 * Bridges the lifecycle-bound reactive LiveData types to RxJava 2 streams and RxJava observers.
 * Each rx() extension builds the matching Rx type. On subscription it subscribes to the LiveData
 * and keeps the upstream Disposable or Subscription, so disposing or cancelling the Rx side
 * releases it. The observer-based subscribe overloads wrap an RxJava observer in a Reactive
 * Streams Subscriber, requesting one item for single-result types and Long.MAX_VALUE for streams.
 * The lambda-based overloads build on rx() or on observe with lifecycleOwner, and
 * ReactiveLiveData.subscribe(Subscriber) hands the observer a LiveDataSubscription tied to that
 * same owner.
 */
package com.solretia.weenergies.utils.livedata

import androidx.lifecycle.LifecycleOwner
import com.solretia.weenergies.utils.SubscriptionDisposable
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

interface LiveDataOwner : LifecycleOwner {
    /**
     * Owner passed to observe and to LiveDataSubscription below; it is a separate value from this
     * object's own LifecycleOwner implementation.
     */
    val lifecycleOwner: LifecycleOwner

    /**
     * Upstream completion is dropped, so the returned Observable ends only through an error or
     * disposal.
     */
    fun <T : Any> ObservableLiveData<T>.rx(): Observable<T> {
        // Filled in onSubscribe so doOnDispose can dispose the upstream; it stays null until then,
        // hence the safe call.
        val ref = AtomicReference<Disposable>()
        return Observable.create<T> { emitter ->
            subscribe(object : Observer<T> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    ref.set(d)
                }

                override fun onNext(t: T) {
                    emitter.onNext(t)
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }
            })
        }.doOnDispose { ref.get()?.dispose() }
    }

    /**
     * The upstream is reached through the SingleObserver overload, which requests one item and
     * reports it as onSuccess.
     */
    fun <T : Any> SingleLiveData<T>.rx(): Single<T> {
        val ref = AtomicReference<Disposable>()
        return Single.create<T> { emitter ->
            subscribe(object : SingleObserver<T> {
                override fun onSubscribe(d: Disposable) {
                    ref.set(d)
                }

                override fun onSuccess(t: T) {
                    emitter.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }
            })
        }.doOnDispose { ref.get()?.dispose() }
    }

    /**
     * Unlike the Observable variant, completion without a value is forwarded, so the Maybe ends
     * empty instead of hanging.
     */
    fun <T : Any> MaybeLiveData<T>.rx(): Maybe<T> {
        val ref = AtomicReference<Disposable>()
        return Maybe.create<T> { emitter ->
            subscribe(object : MaybeObserver<T> {
                override fun onSubscribe(d: Disposable) {
                    ref.set(d)
                }

                override fun onSuccess(t: T) {
                    emitter.onSuccess(t)
                }

                override fun onComplete() {
                    emitter.onComplete()
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }
            })
        }.doOnDispose { ref.get()?.dispose() }
    }

    /**
     * Only completion or error travel through; any items from the source are ignored by the
     * CompletableObserver overload.
     */
    fun CompletionLiveData.rx(): Completable {
        val ref = AtomicReference<Disposable>()
        return Completable.create { emitter ->
            subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    ref.set(d)
                }

                override fun onComplete() {
                    emitter.onComplete()
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }
            })
        }.doOnDispose { ref.get()?.dispose() }
    }

    /**
     * Requests every item up front. BackpressureStrategy.LATEST keeps only the newest undelivered
     * value when downstream is slower, and doOnCancel cancels the stored Subscription. As in the
     * Observable variant, completion is dropped.
     */
    fun <T : Any> PublisherLiveData<T>.rx(): Flowable<T> {
        val ref = AtomicReference<org.reactivestreams.Subscription>()
        return Flowable.create<T>({ emitter ->
            subscribe(object : Subscriber<T> {
                override fun onSubscribe(s: Subscription) {
                    ref.set(s)
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(t: T) {
                    emitter.onNext(t)
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }

                override fun onComplete() {
                }
            })
        }, BackpressureStrategy.LATEST).doOnCancel { ref.get()?.cancel() }
    }

    fun CompletionLiveData.subscribe(observer: CompletableObserver): Disposable {
        // Items are ignored, and one item is requested, so only completion or error reach the
        // observer.
        return this.subscribe(object : Subscriber<Void> {
            override fun onNext(t: Void) {
            }

            override fun onSubscribe(s: Subscription?) {
                // The observer gets the subscription wrapped as a Disposable before any request,
                // so it can cancel before data arrives; a null subscription skips the request.
                observer.onSubscribe(SubscriptionDisposable(s))
                s?.request(1)
            }

            override fun onComplete() {
                observer.onComplete()
            }

            override fun onError(t: Throwable) {
                observer.onError(t)
            }
        })
    }

    /**
     * The default onError rethrows the error. The Disposable from rx().subscribe is not returned
     * to the caller.
     */
    fun CompletionLiveData.subscribe(
            onError: (Throwable) -> Unit = { throw it },
            observer: () -> Unit = {}
    ) {
        this.rx().subscribe({
            observer()
        }, {
            onError(it)
        })
    }


    fun <T : Any> MaybeLiveData<T>.subscribe(
            onError: (Throwable) -> Unit = { throw it },
            observer: (T?) -> Unit = {}
    ) {
        // For example, a success with 5 calls observer(5), while an empty completion calls
        // observer(null).
        this.rx().subscribe({
            observer(it)
        }, {
            onError(it)
        }, {
            // completion without a value is reported as null
            observer(null)
        })
    }


    fun <T : Any> MaybeLiveData<T>.subscribe(observer: MaybeObserver<T>): Disposable {
        return this.subscribe(object : NoCompleteSubscriber<T> {
            override fun onNext(t: T) {
                observer.onSuccess(t)
            }

            // Requesting 1 matches a Maybe's single result; onNext is mapped to onSuccess and
            // completion is passed on.
            override fun onSubscribe(s: Subscription?) {
                observer.onSubscribe(SubscriptionDisposable(s))
                s?.request(1)
            }

            override fun onComplete() {
                observer.onComplete()
            }

            override fun onError(t: Throwable) {
                observer.onError(t)
            }
        })
    }


    fun <T : Any> ObservableLiveData<T>.subscribe(observer: Observer<T>): Disposable {
        return this.subscribe(object : NoCompleteSubscriber<T> {
            override fun onSubscribe(s: Subscription?) {
                observer.onSubscribe(SubscriptionDisposable(s))
                // Long.MAX_VALUE is the Reactive Streams value for unbounded demand, so every
                // emission reaches observer.onNext.
                s?.request(Long.MAX_VALUE)
            }

            override fun onNext(t: T) {
                observer.onNext(t)
            }

            override fun onError(t: Throwable) {
                observer.onError(t)
            }
        })
    }

    fun <T : Any> SingleLiveData<T>.subscribe(observer: SingleObserver<T>): Disposable {
        return this.subscribe(object : NoCompleteSubscriber<T> {
            // Requests one item like the Maybe overload, but completion is not mapped onto the
            // SingleObserver.
            override fun onSubscribe(s: Subscription?) {
                observer.onSubscribe(SubscriptionDisposable(s))
                s?.request(1)
            }

            override fun onNext(t: T) {
                observer.onSuccess(t)
            }

            override fun onError(t: Throwable) {
                observer.onError(t)
            }
        })
    }

    fun <T : Any> ReactiveLiveData<T>.subscribe(
            onError: (Throwable) -> Unit = { throw it },
            observer: (T) -> Unit = {}
    ) {
        // Delivery is tied to lifecycleOwner through observe. Emissions go to observer and errors
        // to onError, and any other PublishedData kind is ignored.
        this.observe(lifecycleOwner) { publishedData ->
            when (publishedData) {
                is PublishedDataEmission -> observer(publishedData.value)
                is PublishedDataError -> onError(publishedData.error)
                else -> {}
            }
        }
    }


    /**
     * Observes [liveData] for this owner's lifecycle; the same as liveData.subscribe(observer = observer).
     */
    fun <T : Any> subscribe(liveData: ReactiveLiveData<T>, observer: (T) -> Unit) =
            liveData.subscribe(observer = observer)

    fun <T : Any> ReactiveLiveData<T>.subscribe(observer: Subscriber<T>): Disposable {
        // onSubscribe runs before returning so the Subscriber can issue its request, as the
        // adapters above do inside onSubscribe. The same object then serves as the returned
        // Disposable.
        val pred = LiveDataSubscription<T>(this, lifecycleOwner, observer)
        observer.onSubscribe(pred)
        return pred
    }
}
