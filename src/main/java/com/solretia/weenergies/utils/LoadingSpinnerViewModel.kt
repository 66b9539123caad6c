/*
 * Counts the data loads that are running and turns that count into one of three states for the UI:
 * spinner, refresher or hidden. Each load is wrapped with monitorTransformer, which sends true
 * into loadingSpinnerPublisher when the load starts and false when it yields or ends. loadingState
 * keeps the counter and waits delayShow or delayHide on uiScheduler after each change. It then
 * combines the count with the spinner-enabled flag and shares the distinct states with both public
 * flowables. The spinner flowable also starts and ends analytics traces, and announceLoading turns
 * the next state into accessibility text.
 */
package com.solretia.weenergies.utils

import arrow.core.Either
import arrow.core.getOrElse
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.processors.UnicastProcessor
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.plusAssign
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * delayShow and delayHide are milliseconds. With the defaults of 0, no extra wait is added before
 * a counter change shows.
 */
class LoadingSpinnerViewModel(
        private val uiScheduler: Scheduler,
        analytics: AnalyticsReporter,
        private val delayShow: Long = 0,
        private val delayHide: Long = 0
) : BaseViewModel<LoadingSpinnerViewModel>() {

    // Number of monitored loads currently in progress
    private var showLoadingCounter = 0

    /**
     * toSerialized lets monitors on different threads call onNext safely, which keeps the
     * unsynchronised counter updates in sequence. The unicast processor accepts a single
     * subscriber, so the share() in loadingState must stay.
     */
    private val loadingSpinnerPublisher: FlowableProcessor<Boolean> = UnicastProcessor.create<Boolean>().toSerialized()
    /**
     * Starts at true so that combineLatest can emit before disableLoadingSpinner or
     * enableLoadingSpinner is ever called.
     */
    private val isSpinnerEnabledPublisher: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    internal val monitorTransformer = Transformer<Any>()

    private val loadingState: Flowable<Either<DataError, LoadingState>> = loadingSpinnerPublisher.doOnNext {
        // The counter changes here, before the timer, and the state is read from it only when the
        // timer fires. For example, a load that starts and ends within delayShow moves the counter
        // to 1 and back to 0. Both timers then see 0 and map to HIDE, and distinctUntilChanged
        // drops the repeat, so no spinner appears.
        showLoadingCounter += if (it) 1 else -1
        Timber.d("Loading counter: $showLoadingCounter")
    }
            .flatMap { Flowable.timer(if (it) delayShow else delayHide, TimeUnit.MILLISECONDS, uiScheduler) }
            .combineLatest(isSpinnerEnabledPublisher)
            .map { (_, isSpinnerEnabled) -> if (showLoadingCounter > 0) if (isSpinnerEnabled) LoadingState.SHOW_SPINNER else LoadingState.SHOW_REFRESHER else LoadingState.HIDE }
            .distinctUntilChanged()
            .map { currentState ->
                Timber.d("Loading state: $currentState")
                getDataModelSuccess(currentState)
            }
            .share()

    /**
     * Emits true only for SHOW_SPINNER. When the spinner is disabled, a running load shows through
     * refresherObservable instead.
     */
    val loadingSpinnerObservable: Flowable<Either<UIError, Boolean>> = loadingState
            .observeOn(uiScheduler)
            .map<Either<UIError, Boolean>> { result ->
                when (val display = result.map { it == LoadingState.SHOW_SPINNER }) {
                    is Either.Right -> getUiModelSuccess(display.b)
                    is Either.Left -> getUiModelError(if (display.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                }
            }
            .share()

    val refresherObservable: Flowable<Either<UIError, Boolean>> = loadingState
            .observeOn(uiScheduler)
            .map<Either<UIError, Boolean>> { result ->
                when (val display = result.map { it == LoadingState.SHOW_REFRESHER }) {
                    is Either.Right -> getUiModelSuccess(display.b)
                    is Either.Left -> getUiModelError(if (display.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                }
            }
            .share()

    /**
     * Has no default value, so analyticEvents stays silent until startTraceEvent or endTraceEvent
     * is first called.
     */
    private val analyticEventTags = BehaviorProcessor.create<Either<UIError, String?>>()
    val screenAccessibilityReader = BehaviorProcessor.create<Either<UIError, StringResource>>()

    var screenNameResId: Int? = null
    /**
     * JvmName keeps this method's JVM signature from clashing with the setter generated for the
     * var.
     */
    @JvmName("setScreenNameResIdOf") fun setScreenNameResId(resId: Int?) { screenNameResId = resId }

    private val analyticEvents: Flowable<Either<UIError, Pair<String?, Boolean>>> = Flowable.combineLatest(
            analyticEventTags,
            loadingSpinnerObservable,
            Either.combine2 { tag: String?, isLoading: Boolean -> Pair(tag, isLoading) }
    )

    init {
        // Compares only the loading flag, with Left counted as false. A new tag alone therefore
        // causes no call; a trace starts when loading turns true and ends when it turns false. A
        // null tag skips both calls.
        disposables += analyticEvents.distinctUntilChanged { a, b ->
            a.map { (_, loading) -> loading }.getOrElse { false } ==
                    b.map { (_, loading) -> loading }.getOrElse { false }
        }
                .map {
                    it.map { (tag, loading) ->
                        tag?.let {
                            if (loading) {
                                analytics.startTrace(tag)
                            } else {
                                analytics.endTrace()
                            }
                        }
                    }
                }
                .subscribe()
    }

    fun announceLoading() {
        // share() does not replay past values, so this takes the first state emitted after
        // subscribing, not the state already shown.
        disposables += loadingState.take(1).subscribe {
            it.map {
                val accessibilityText = when (it) {
                    // HIDE leaves the lambda without pushing any text.
                    LoadingState.HIDE -> return@map
                    LoadingState.SHOW_SPINNER -> {
                        // When a screen name is set, its resource is nested in the page-specific
                        // string; otherwise the generic text is used.
                        screenNameResId?.let { screenNameResIdNotNull ->
                            StringResource(R.string.accessibility_loading_page, StringResource(screenNameResIdNotNull))
                        } ?: StringResource(R.string.accessibility_loading)
                    }
                    LoadingState.SHOW_REFRESHER -> {
                        screenNameResId?.let { screenNameResIdNotNull ->
                            StringResource(R.string.accessibility_refreshing_page, StringResource(screenNameResIdNotNull))
                        } ?: StringResource(R.string.accessibility_refreshing)
                    }
                }
                screenAccessibilityReader.onNext(getUiModelSuccess(accessibilityText))
            }
        }
    }

    /**
     * combineLatest reacts at once without a timer, so an active load switches straight from
     * spinner to refresher.
     */
    fun disableLoadingSpinner() {
        isSpinnerEnabledPublisher.onNext(false)
    }

    fun enableLoadingSpinner() {
        isSpinnerEnabledPublisher.onNext(true)
    }

    fun startTraceEvent(traceTag: String) {
        analyticEventTags.onNext(getUiModelSuccess(traceTag))
    }

    /**
     * Sends a null tag, which later trace events ignore.
     */
    fun endTraceEvent() {
        analyticEventTags.onNext(getUiModelSuccess(null))
    }

    /**
     * Each stream type is converted to a Flowable, monitored, and converted back, so every type
     * counts the same way.
     */
    inner class Transformer<T> : FlowableTransformer<T, T>,
            SingleTransformer<T, T>,
            MaybeTransformer<T, T>,
            ObservableTransformer<T, T>,
            CompletableTransformer {

        private fun <T> monitor(dataLoader: Flowable<T>): Flowable<T> {
            val monitorPublisher = PublishProcessor.create<Boolean>().toSerialized()
            // distinctUntilChanged lets each load add at most one +1 and one -1. For example:
            // subscribe sends true (+1) and the first item sends false (-1). Later items and the
            // false sent from doFinally repeat false and are dropped.
            val disposable = monitorPublisher.distinctUntilChanged()
                    .subscribe(loadingSpinnerPublisher::onNext)

            return dataLoader
                    .doOnSubscribe { monitorPublisher.onNext(true) }
                    .doOnNext { monitorPublisher.onNext(false) }
                    .doFinally {
                        // doFinally also runs on error or cancellation, so a load that never emits
                        // still lowers the counter.
                        monitorPublisher.onNext(false)
                        monitorPublisher.onComplete()
                        disposable.dispose()
                    }
        }

        override fun apply(upstream: Flowable<T>): Publisher<T> = monitor(upstream)

        override fun apply(upstream: Single<T>): SingleSource<T> = monitor(upstream.toFlowable())
                .singleOrError()

        override fun apply(upstream: Maybe<T>): MaybeSource<T> = monitor(upstream.toFlowable())
                .singleElement()

        /**
         * BUFFER keeps every item, so no Observable item is lost during conversion.
         */
        override fun apply(upstream: Observable<T>): ObservableSource<T> = monitor(upstream.toFlowable(BackpressureStrategy.BUFFER))
                .toObservable()

        /**
         * toFlowable emits no items for a Completable, so its false comes only from doFinally.
         */
        override fun apply(upstream: Completable): CompletableSource = monitor(upstream.toFlowable<Unit>())
                .flatMapCompletable {
                    Completable.complete()
                }
    }
}
