package com.solretia.weenergies.utils

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import arrow.core.Either
import arrow.core.getOrElse
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.ViewDecorator
import com.solretia.weenergies.utils.livedata.LiveDataOwner
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

/**
 * A null view model leaves the stream unchanged. The cast assumes monitorTransformer implements
 * the transformer type for each reactive class; otherwise compose throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as FlowableTransformer<in T, out T>)
}

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as SingleTransformer<in T, out T>)
}

@Suppress("UNCHECKED_CAST")
fun <T> Maybe<T>.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as MaybeTransformer<in T, out T>)
}

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as ObservableTransformer<in T, out T>)
}

/**
 * Completable has no type parameter, so this cast is checked.
 */
fun Completable.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as CompletableTransformer)
}

/**
 * A decorator that listens to a [LoadingSpinnerViewModel] and shows the spinner while the view model reports it as
 * visible, hiding it again otherwise.
 */
class LoadingSpinnerDecorator : ViewDecorator, LiveDataOwner {

    override val lifecycle: Lifecycle
    override val lifecycleOwner: LifecycleOwner

    private val getHostView: () -> ViewGroup

    private val viewModel: LoadingSpinnerViewModel by instance()
    private val onLoadedAction: () -> Unit
    private val disposables = CompositeDisposable()
    lateinit var loadingSpinnerFrame: View

    /**
     * Initializes the spinner view to a [hostActivity] and shows the spinner when loading is set to true in the
     * [viewModel]. All touches on the spinner frame are blocked while it is shown.
     *
     * @param hostViewId The id of the view the spinner should be added to. It will be added to the decorator's view
     * if 0 is passed.
     * @param onLoadedAction A function that gets called after the loading spinner has been hidden
     */
    constructor(
        hostActivity: FragmentActivity,
        @IdRes
        hostViewId: Int = 0,
        onLoadedAction: () -> Unit = {}
    ) : super(hostActivity) {
        // The lookup is deferred until bind time. The cast throws if the found view is not a
        // ViewGroup.
        getHostView = {
            (if (hostViewId == 0) getView() else hostActivity.findViewById<View>(hostViewId)) as ViewGroup
        }
        this.lifecycle = hostActivity.lifecycle
        this.lifecycleOwner = hostActivity
        this.onLoadedAction = onLoadedAction
    }

    /**
     * Initializes the spinner view to a [hostFragment] and shows the spinner when loading is set to true in the
     * [viewModel]. All touches on the spinner frame are blocked while it is shown.
     *
     * @param hostViewId The id of the view the spinner should be added to. It will be added to the decorator's view
     * if 0 is passed.
     * @param onLoadedAction A function that gets called after the loading spinner has been hidden
     */
    constructor(
        hostFragment: Fragment,
        @IdRes
        hostViewId: Int = 0,
        onLoadedAction: () -> Unit = {}
    ) : super(hostFragment) {
        getHostView = {
            val hostView = hostFragment.requireView()
            (if (hostViewId == 0) getView() else hostView.findViewById<View>(hostViewId)) as ViewGroup
        }
        this.lifecycle = hostFragment.lifecycle
        // viewLifecycleOwner throws if the fragment has no view yet, so this constructor needs the
        // fragment's view to exist.
        this.lifecycleOwner = hostFragment.viewLifecycleOwner
        this.onLoadedAction = onLoadedAction
    }

    override fun onBeforeBind() {
        val hostView = getHostView()
        LayoutInflater.from(hostView.context).inflate(R.layout.loading_spinner, hostView, true)
    }

    override fun onBound() {
        loadingSpinnerFrame = getHostView().findViewById(R.id.loading_spinner_frame)
        // Consuming every touch here keeps taps from reaching the views underneath while the frame
        // is visible.
        loadingSpinnerFrame.setOnTouchListener { _, _ ->
            true
        }
        // The decorator unbinds itself when the frame leaves the window. The listener removes
        // itself first so a later detach cannot unbind twice.
        loadingSpinnerFrame.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                loadingSpinnerFrame.animate().cancel()
                loadingSpinnerFrame.removeOnAttachStateChangeListener(this)
                unbind()
            }

            override fun onViewAttachedToWindow(v: View) {}
        })

        viewModel.run {
            // getOrPut keeps one live data per key in the view model, so rebinding reuses it.
            // defer reads loadingSpinnerObservable only at subscription time. distinctUntilChanged
            // stops a repeated value from restarting the animation.
            disposables += (getOrPut("Spinner visible") {
                PublisherLiveData(Flowable.defer { loadingSpinnerObservable })
            } as PublisherLiveData<Either<UIError, Boolean>>).rx()
                .map { it.getOrElse { false } } // On error, treat the spinner as hidden
                .distinctUntilChanged()
                .subscribe { isLoading -> if (isLoading) show() else hide() }

            // Here every true only triggers an announcement and never shows the spinner.
            disposables += (getOrPut("Refresher visible") {
                PublisherLiveData(Flowable.defer { refresherObservable })
            } as PublisherLiveData<Either<UIError, Boolean>>).rx()
                .map { it.getOrElse { false } }
                .subscribe { if (it) announceLoading() }

            subscribe(getOrPut("Accessibility reader") {
                PublisherLiveData(Flowable.defer { screenAccessibilityReader })
            } as PublisherLiveData<Either<UIError, StringResource>>) {
                it.map {
                    @Suppress("DEPRECATION")
                    loadingSpinnerFrame.announceForAccessibility(getHostView().context.getString(it))
                    // The announced text is also kept as the frame's content description.
                    loadingSpinnerFrame.contentDescription = it.getUiString(getHostView().context)
                }
            }
        }
    }

    override fun onUnbound() {
        // Cleared rather than disposed, so a later bind can add its subscriptions again.
        disposables.clear()
    }

    private fun show() {
        // Cancelling first stops a running hide from fighting this fade-in. A cancelled hide never
        // runs its end action, so onLoadedAction is skipped.
        loadingSpinnerFrame.animate().cancel()
        loadingSpinnerFrame.animate()
            .setDuration(300)
            .withStartAction { loadingSpinnerFrame.visibility = View.VISIBLE }
            .alpha(1.0f)
        viewModel.announceLoading()
    }

    private fun hide() {
        loadingSpinnerFrame.animate().cancel()
        loadingSpinnerFrame.animate()
            .setDuration(150)
            .withStartAction { loadingSpinnerFrame.visibility = View.VISIBLE }
            .alpha(0.0f)
            .withEndAction {
                // GONE after the fade removes the frame from layout and touch handling.
                // onLoadedAction runs only when a hide finishes without being cancelled.
                loadingSpinnerFrame.visibility = View.GONE
                onLoadedAction()
            }
    }
}
