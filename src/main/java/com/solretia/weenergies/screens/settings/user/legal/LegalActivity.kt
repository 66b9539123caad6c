/*
 * Shows the legal screen and turns its taps into navigation. Clicks on the privacy policy, terms
 * and version views go through throttle to LegalViewModel, which emits on its navigator streams.
 * onCreate subscribes to those streams and opens WebActivity with a resolved URL string or the
 * open-source licences menu, sending any Left error to onErrorSubmitted. Kodein supplies the view
 * model from this activity's ViewModelProvider.
 */
package com.solretia.weenergies.screens.settings.user.legal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityLegalBinding
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class LegalActivity : BaseMvvmActivity<LegalViewModel>() {

    /**
     * LazyThreadSafetyMode.NONE inflates the binding on first access without any locking.
     */
    override val binding: ActivityLegalBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityLegalBinding.inflate(layoutInflater) }

    override val viewModel: LegalViewModel by instance()

    private lateinit var privacyPolicy: View
    private lateinit var termsAndConditions: View
    private lateinit var versionText: TextView

    override fun Kodein.Builder.configureKodein() {
        // When wrapFactory yields null, ViewModelProvider uses defaultViewModelProviderFactory
        // instead of this lambda.
        val factory: DKodeinAware.() -> LegalViewModel = { LegalViewModel() }
        // The view model is kept in this activity's ViewModelStore
        bind<LegalViewModel>() with provider {
            ViewModelProvider(
                this@LegalActivity,
                wrapFactory(factory) ?: defaultViewModelProviderFactory
            ).get(LegalViewModel::class)
        }
    }

    /**
     * Assigns the lateinit views from the binding and wires their clicks; the toolbar, when
     * present, is adapted to the edge-to-edge layout.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        versionText = binding.version
        privacyPolicy = binding.privacyPolicy
        termsAndConditions = binding.termsAndConditions

        versionText.setOnClickListener { onVersionClick() }
        privacyPolicy.setOnClickListener { onPrivacyPolicyClick() }
        termsAndConditions.setOnClickListener { onTermsAndConditionsClick() }

        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // versionText is lateinit, so these lines need setViewBindings to have run already, or
        // they throw UninitializedPropertyAccessException.
        versionText.text = getString(R.string.legal_app_version, getString(R.string.display_version))
        // The suffix makes screen readers announce the version row as a link, since tapping it
        // opens the licences screen.
        versionText.contentDescription = getString(R.string.legal_app_version, getString(R.string.display_version))+", Link"

        viewModel.navigator.run {
            // A Right carries a string resource id, which getString resolves into the URL handed
            // to WebActivity.
            live { launchWebView }.subscribe {
                when (it) {
                    is Either.Right -> WebActivity.start(
                        this@LegalActivity,
                        getString(it.b)
                    )
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            live { launchLicensing }.subscribe {
                when (it) {
                    is Either.Right -> startActivity(
                        Intent(
                            this@LegalActivity,
                            OssLicensesMenuActivity::class.java
                        )
                    )
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    /**
     * Each click handler passes through throttle before it reaches the view model.
     */
    private fun onPrivacyPolicyClick() = throttle {
        viewModel.onPrivacyPolicyClick()
    }

    private fun onTermsAndConditionsClick() = throttle {
        viewModel.onTermsAndConditionsClick()
    }

    private fun onVersionClick() = throttle {
        viewModel.onVersionClick()
    }
}
