/*
 * Hosts the authentication flow and hands its outcome to the landing screen. Its Kodein module
 * binds AppAuthAuthService, with this activity as the AuthServiceHost, and builds AzureViewModel
 * from injected dependencies. In onCreate it subscribes to the view model's auth result before
 * passing the launch intent on. Each intent that arrives, at launch or through onNewIntent, goes
 * to handleAuthResponse. When a result is emitted, the activity starts LandingActivity with a
 * cleared task and finishes itself.
 */
package com.solretia.weenergies.azure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import arrow.core.getOrElse
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityAzureBinding
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.putDeepLink
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.AuthServiceConfig
import com.solretia.weenergies.service.AuthServiceHost
import com.solretia.weenergies.service.NetworkService
import com.solretia.weenergies.service.TokenStorage
import com.solretia.weenergies.service.impl.AppAuthAuthService
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.bindViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

class AzureActivity : BaseMvvmActivity<AzureViewModel>(false), AuthServiceHost {

    /**
     * The lazy is created without locking, so the binding must only be read on the main thread.
     */
    private val bindingLazy: ActivityAzureBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAzureBinding.inflate(layoutInflater)
    }
    override val binding: ActivityAzureBinding
        get() = bindingLazy
    /**
     * Hands this activity to AppAuthAuthService as the host it works through.
     */
    override val hostActivity: Activity
        get() = this

    override fun Kodein.Builder.configureKodein() {
        // The singleton is scoped to this activity's Kodein, so there is one service per activity
        // instance, tied to this host.
        bind<AuthService>() with singleton {
            AppAuthAuthService(
                instance<TokenStorage<*>>(),
                instance<AuthServiceConfig>(),
                this@AzureActivity,
                instance<NetworkService>()
            )
        }
        bindViewModel<AzureViewModel>(owner = this@AzureActivity) {
            AzureViewModel(
                instance(),
                instance(),
                instance()
            )
        }
    }

    /**
     * Returning null means the host supplies no custom tabs intent to the auth service.
     */
    override val customTabsIntent: CustomTabsIntent?
        get() = null
    override val viewModel: AzureViewModel by kodein.instance()

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()

        toolbar?.adaptTopViewToEdgeToEdge()

        // Once the auth result arrives, go to the landing screen with any error and the deep link
        viewModel.navigator.live { authResponseResult }.subscribe {
            // The failure side becomes the error and the success side becomes null. For example, a
            // failure passes the error and DeepLink.NONE, while a success passes a null error and
            // the response's deep link.
            val error = it.fold({ it }, { null })
            LandingActivity.startAndClearTask(
                this,
                error, true, it.map { it.deepLink }
                    .getOrElse { DeepLink.NONE })
            // Removes this activity once the landing screen has been launched.
            finish()
        }

        // Handled only after the subscription above, so the result of the launch intent has a
        // subscriber.
        onHandleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent return this one and not the launch
        // intent.
        setIntent(intent)
        onHandleIntent(intent)
    }

    private fun onHandleIntent(intent: Intent) {
        viewModel.handleAuthResponse(intent)
    }

    companion object {

        /**
         * Builds the launch intent with the deep link attached, which is DeepLink.NONE when none
         * is given.
         */
        fun getIntent(
            context: Context,
            deepLink: DeepLink = DeepLink.NONE
        ): Intent =
            Intent(context, AzureActivity::class.java)
                .putDeepLink(deepLink)
    }
}
