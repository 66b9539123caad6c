/*
 * Hosts the app tour screen: it inflates its view binding and registers a Kodein binding that
 * produces AppTourViewModel through the activity's ViewModelProvider. After super.onCreate it
 * subscribes to the view model's navigator. Each result is folded so that the left side goes to
 * onErrorSubmitted and the right side closes the activity. The start helper launches the screen
 * with an explicit intent.
 */
package com.solretia.weenergies.screens.apptour

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityAppTourBinding
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AppTourActivity : BaseMvvmActivity<AppTourViewModel>() {

    /**
     * Inflated on first access; NONE mode skips locking, so it must only be read from one thread.
     */
    override val binding: ActivityAppTourBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAppTourBinding.inflate(layoutInflater)
    }

    override fun Kodein.Builder.configureKodein() {
        // Builds the view model with a dependency that instance() resolves from the Kodein
        // container.
        val factory: DKodeinAware.() -> AppTourViewModel = { AppTourViewModel(instance()) }
        // The view model is obtained through the activity's ViewModelProvider, falling back to the default factory
        bind<AppTourViewModel>() with provider {
            ViewModelProvider(
                this@AppTourActivity,
                wrapFactory(factory) ?: defaultViewModelProviderFactory
            ).get(AppTourViewModel::class)
        }
    }

    /**
     * Each lookup goes through the provider above; ViewModelProvider returns the same instance for
     * this activity.
     */
    override val viewModel: AppTourViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.navigator.live {
            finish
        }.subscribe { either ->
            either.fold({ onErrorSubmitted(it) }, { finish() })
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppTourActivity::class.java))
        }
    }
}
