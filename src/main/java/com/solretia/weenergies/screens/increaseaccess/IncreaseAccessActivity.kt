/*
 * Hosts the increase-access flow in one fragment container, and builds its view model through
 * Kodein with the launch origin read from the intent. Callers open it with start or
 * startForResult, which both put the optional origin extra. onCreate binds the loading spinner and
 * subscribes to three navigator streams: one shows the entry fragment, one swaps in the
 * confirmation screen, and one ends the activity with RESULT_OK.
 */
package com.solretia.weenergies.screens.increaseaccess

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.base.BaseFragment
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class IncreaseAccessActivity : BaseMvvmActivity<IncreaseAccessViewModel>() {
    override fun Kodein.Builder.configureKodein() {
        // Kodein's provider re-runs this block on every lookup, but ViewModelProvider keeps one
        // instance per activity, so the same view model survives configuration changes.
        bind<IncreaseAccessViewModel>() with provider {
            val provider = wrapFactory {
                IncreaseAccessViewModel(
                    accountsDataStore = instance(),
                    profileDataStore = instance(),
                    analyticsReporter = instance(),
                    loadingSpinnerViewModel = instance(),
                    // The typed getSerializableExtra overload only exists from API 33 on.
                    origin = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(ORIGIN, AnalyticsConstants.PaymentOptionLocation::class.java)
                    } else {
                        // The safe cast gives null when the extra is absent or of another type, so
                        // origin stays nullable on every API level.
                        intent.getSerializableExtra(ORIGIN) as? AnalyticsConstants.PaymentOptionLocation
                    },
                )
            }
            // If wrapFactory returns null, the activity's default factory is used instead.
            ViewModelProvider(this@IncreaseAccessActivity, provider ?: defaultViewModelProviderFactory).get(
                IncreaseAccessViewModel::class.java,
            )
        }
    }

    /**
     * Resolved lazily from the binding above, first when onCreate reads the navigator.
     */
    override val viewModel: IncreaseAccessViewModel by instance()

    override val binding: ActivityFragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    /**
     * Created during construction but bound only in onCreate, after super.onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    companion object {
        private const val ORIGIN = "origin"

        // A null origin is stored as a null extra and read back as null.
        fun start(context: Context, origin: AnalyticsConstants.PaymentOptionLocation?) {
            val intent = Intent(context, IncreaseAccessActivity::class.java)
                .putExtra(ORIGIN, origin)

            context.startActivity(intent)
        }

        fun startForResult(
            fragment: BaseFragment,
            requestCode: Int,
            origin: AnalyticsConstants.PaymentOptionLocation?,
        ) {
            val intent = Intent(fragment.context, IncreaseAccessActivity::class.java)
                .putExtra(ORIGIN, origin)
            fragment.startActivityForResult(requestCode, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()

        val navigator = viewModel.navigator

        // Each stream emits an either-like value: the first fold branch handles errors and the
        // second navigates.
        navigator.live { showIncreaseAccessScreen }.subscribe {
            it.fold(
                { error ->
                    onErrorSubmitted(error)
                },
                {
                    showFragment("Increase fragment") {
                        IncreaseAccessFragment()
                    }
                },
            )
        }

        navigator.live { showIncreaseAccessConfirmationScreen }.subscribe {
            it.fold(
                { error ->
                    error
                },
                {
                    // Kept off the back stack, so pressing back does not return to the
                    // confirmation screen.
                    showFragment("Increase confirmation", addToBackStack = false) {
                        IncreaseAccessConfirmationFragment()
                    }
                },
            )
        }

        navigator.live { exitIncreaseFlow }.subscribe {
            it.fold(
                { error ->
                    onErrorSubmitted(error)
                },
                {
                    // The result is set before finish so that a caller using startForResult
                    // receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                },
            )
        }
    }
}
