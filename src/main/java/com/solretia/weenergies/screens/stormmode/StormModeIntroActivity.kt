/*
 * Shows the storm mode intro screen: a title and body text from the view model, plus close and
 * continue buttons. Kodein resolves the view model through a ViewModelProvider, so it lives in
 * this activity's ViewModelStore. onCreate subscribes to the title, body and navigator streams.
 * Each Right value updates a text or finishes the activity, and each Left value goes to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.stormmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.StormModeIntroScreenBinding
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.setStatusBarStyle
import com.solretia.weenergies.utils.wrapFactory
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class StormModeIntroActivity : BaseMvvmActivity<StormModeIntroViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StormModeIntroActivity::class.java))
        }
    }

    /**
     * Resolved lazily from the provider bound in configureKodein.
     */
    override val viewModel: StormModeIntroViewModel by instance()

    override val binding: StormModeIntroScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        StormModeIntroScreenBinding.inflate(layoutInflater)
    }

    private val loadingSpinner : LoadingSpinnerDecorator = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        // The provider runs on every lookup, but ViewModelProvider only calls this factory when
        // the store holds no StormModeIntroViewModel yet. If wrapFactory yields null, the default
        // factory is used instead.
        val factory: DKodeinAware.() -> StormModeIntroViewModel = {
            StormModeIntroViewModel(instance(), instance(), instance(), true)
        }
        // The view model is kept in this activity's ViewModelStore
        bind<StormModeIntroViewModel>() with provider {
            ViewModelProvider(
                this@StormModeIntroActivity,
                wrapFactory(factory) ?: defaultViewModelProviderFactory
            ).get(StormModeIntroViewModel::class)
        }
    }

    private lateinit var toolbarUtilityButton: ImageView
    private lateinit var title: TextView
    private lateinit var checkBackLater: TextView
    private lateinit var continueButton: Button

    /**
     * The lateinit view fields are assigned here. The subscribers in onCreate write to title and
     * checkBackLater, and reading an unassigned lateinit field throws.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        title = binding.title
        checkBackLater = binding.checkBackLater
        toolbarUtilityButton = binding.toolbarUtilityButton
        continueButton = binding.continueButton

        toolbarUtilityButton.setOnClickListener { onCloseIconClick() }
        continueButton.setOnClickListener { onPrimaryButtonClick() }

        // toolbar is nullable, so the edge-to-edge inset is applied only when a toolbar exists.
        toolbar?.adaptTopViewToEdgeToEdge()
        continueButton.adaptBottomViewToEdgeToEdge()
    }

    lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()
        setStatusBarStyle(StatusBarStyle.GRAY_ALMOST_WHITE)

        // The stream is stored on the view model under a string key, so a later lookup with the
        // same key reuses it. The cast is unchecked, so this key must only ever hold this element
        // type.
        @Suppress("UNCHECKED_CAST")
        val titleText = viewModel.getOrPut("Title text") {
            // defer postpones reading viewModel.titleText until something subscribes.
            PublisherLiveData(Flowable.defer { viewModel.titleText })
        } as PublisherLiveData<Either<UIError, StringResource>>
        titleText.subscribe {
            when (it) {
                is Either.Right -> title.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        @Suppress("UNCHECKED_CAST")
        val bodyText = viewModel.getOrPut("Body text") {
            PublisherLiveData(Flowable.defer { viewModel.bodyText })
        } as PublisherLiveData<Either<UIError, StringResource>>
        bodyText.subscribe {
            when (it) {
                is Either.Right -> checkBackLater.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The activity closes only when the navigator emits a Right; a Left is reported as an
        // error instead.
        viewModel.navigator.live { finish }.subscribe {
            when (it) {
                is Either.Right -> finish()
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * The close icon does not call finish() directly; the navigator subscription in onCreate does
     * that.
     */
    private fun onCloseIconClick() {
        viewModel.finish()
    }

    /**
     * The continue button takes the same path as the close icon.
     */
    private fun onPrimaryButtonClick() {
        viewModel.finish()
    }
}
