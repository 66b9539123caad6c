/*
 * Runs a multi-step outage report flow that shows one fragment at a time, as the view model's
 * navigator directs. The launching intent picks the first screen. After that, each navigator
 * stream carries an Either. A right value changes the screen, opens a support-call dialog, sends a
 * back press or finishes the activity, while a left value goes to onErrorSubmitted. Kodein hands
 * out the view model through this activity's ViewModelProvider, so repeated lookups get the
 * instance stored for this activity. Camera permission results are checked again against the
 * system and passed to the view model.
 */
package com.solretia.weenergies.screens.outages

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.FileStorageDataStore
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.databinding.ActivityReportOutageBinding
import com.solretia.weenergies.io.FileIoManager
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.CallSupportDialogFragment
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReportOutageActivity : BaseMvvmActivity<ReportOutageViewModel>() {
  companion object {

    /**
     * Intent extra key. start always sets it, and onCreate requires it.
     */
    private const val FRAGMENT_NAME = "fragment_name"
    /**
     * These are the accepted values for the extra, and onCreate shows the matching screen for each
     * one.
     */
    const val PERSONAL_INFO = "personal_info"
    const val HEAR_SOMETHING = "heard_something"
    const val DESCRIBE_SITUATION = "describe_situation"
    const val CAMERA_PERMISSION_REQUEST_CODE = 99

    /**
     * When no name is given, the flow opens on the personal info screen.
     */
    fun start(context: Context, fragmentName: String = PERSONAL_INFO) {
      context.startActivity(Intent(context, ReportOutageActivity::class.java)
        .putExtra(FRAGMENT_NAME, fragmentName))
    }
  }

  /**
   * The binding is built on first read with no locking, so that first read has to happen on the
   * main thread.
   */
  override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityReportOutageBinding.inflate(layoutInflater) }

  /**
   * Resolved through the provider bound in configureKodein.
   */
  override val viewModel: ReportOutageViewModel by instance()

  /**
   * Created together with the activity but not hooked up until bind() is called in onCreate.
   */
  private val loadingSpinner = LoadingSpinnerDecorator(this)

  override fun Kodein.Builder.configureKodein() {
    // Runs with the container as receiver and resolves the nine constructor arguments in the order
    // ReportOutageViewModel declares them.
    val factory: DKodeinAware.() -> ReportOutageViewModel = {
      ReportOutageViewModel(
        instance<AccountsDataStore>(),
        instance<OutageDataStore>(),
        instance<RemoteConfigService>(),
        instance<ContactMethodsDataStore>(),
        instance<AnalyticsReporter>(),
        instance<LoadingSpinnerViewModel>(),
        instance<FileIoManager>(),
        instance<FileStorageDataStore>(),
        instance<UserSettings>()
      )
    }
    // The view model is scoped to this activity; fall back to the default factory when none is wrapped
    bind<ReportOutageViewModel>() with provider {
      // ViewModelProvider returns the instance it already stores for ReportOutageViewModel, so
      // each provider call after the first reuses that instance instead of creating a new one.
      ViewModelProvider(this@ReportOutageActivity, wrapFactory(factory) ?: defaultViewModelProviderFactory)
        .get(ReportOutageViewModel::class)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Throws if the extra is missing. start always supplies it.
    val fragmentName = intent.getStringExtra(FRAGMENT_NAME)!!

    // An unrecognised name matches no branch, so no starting fragment is shown.
    when (fragmentName) {
      HEAR_SOMETHING -> showOutageReportHearSomethingFragment()
      PERSONAL_INFO -> showOutageReportPersonalInfoFragment()
      DESCRIBE_SITUATION -> showOutageReportDescribeSituationFragment()
    }

    setLoadingSpinnerDelayHide(500L)
    loadingSpinner.bind()

    val navigator = viewModel.navigator

    // Every navigator stream below follows the same pattern: a right value performs the navigation
    // and a left value passes its error to onErrorSubmitted. This back press goes through the
    // dispatcher, so the callback added at the end of onCreate also runs.
    navigator.live { backPress }.subscribe {
      when (it) {
        is Either.Right -> onBackPressedDispatcher.onBackPressed()
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    navigator.live { showDescribeSituation }.subscribe {
      when (it) {
        is Either.Right -> showOutageReportDescribeSituationFragment()
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    navigator.live { showHeardSomething }.subscribe {
      when (it) {
        is Either.Right -> showOutageReportHearSomethingFragment()
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    // The right value is the ConfirmationReportType passed to the fragment's constructor.
    navigator.live { showConfirmationOtherElectricProblemsFragment }.subscribe {
      when (it) {
        is Either.Right -> showOutageReportConfirmationOtherProblemsFragment(it.b)
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    navigator.live { showCheckFusesBreakersFragment }.subscribe {
      when (it) {
        is Either.Right -> showOutageReportCheckFusesBreakersFragment(it.b)
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    navigator.live { showConfirmationFragment }.subscribe {
      when (it) {
        is Either.Right -> showOutageReportConfirmationFragment(it.b)
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    navigator.live { showHazardScreen }.subscribe {
      when (it) {
        is Either.Right -> showOutageReportHazardFragment()
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    // The right value is handed to the dialog, and the tag identifies the dialog in the fragment
    // manager.
    navigator.live { launchPhoneNumberScreen }.subscribe {
      when (it) {
        is Either.Right -> CallSupportDialogFragment(it.b).show(supportFragmentManager, "ELECTRIC EMERGENCY")
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    // Ends the whole flow, whichever screen is showing.
    navigator.live { exit }.subscribe {
      when (it) {
        is Either.Right -> finish()
        is Either.Left -> onErrorSubmitted(it.a)
      }
    }

    // The dispatcher calls the most recently added enabled callback first. This one is added after
    // super.onCreate, so it handles back presses ahead of earlier callbacks, including presses
    // sent by onToolbarNavigationClick and by the backPress stream.
    onBackPressedDispatcher.addCallback {
      hideKeyboard()
    }
  }

  /**
   * Neither the request code nor the grant array is read. The camera permission is checked again,
   * so any permission result passes the current camera status to the view model.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    viewModel.onPermissionCallback(getPermissionStatus())
  }

  /**
   * Hides the keyboard itself, then dispatches a back press, which reaches the callback registered
   * in onCreate.
   */
  override fun onToolbarNavigationClick() {
    hideKeyboard()
    onBackPressedDispatcher.onBackPressed()
  }

  /**
   * Returns CAMERA only while the camera permission is granted. A denial or revocation returns
   * NONE.
   */
  private fun getPermissionStatus(): Permission {
    return if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      Permission.CAMERA
    } else {
      Permission.NONE
    }
  }

  private fun showOutageReportPersonalInfoFragment() {
    // The first argument names the screen, and the factory builds a new fragment instance on each
    // call.
    showFragment("Personal Info", factory = fun(): Fragment {
      return OutageReportPersonalInfoFragment()
    })
  }


  private fun showOutageReportDescribeSituationFragment() {
    showFragment("Describe Situation", factory = fun(): Fragment {
      return OutageReportDescribeSituationFragment()
    })
  }

  private fun showOutageReportHearSomethingFragment() {
    showFragment("HearSomething", factory = fun(): Fragment {
      return OutageReportHearSomethingFragment()
    })
  }

  private fun showOutageReportCheckFusesBreakersFragment(confirmationType: ConfirmationReportType) {
    showFragment("Check Fuses Breakers", factory = fun(): Fragment {
      return OutageReportCheckFusesBreakersFragment(confirmationType)
    })
  }

  private fun showOutageReportConfirmationFragment(confirmationType: ConfirmationReportType) {
    // Confirmation screens are added to the back stack.
    showFragment("Confirmation", addToBackStack = true, factory = fun(): Fragment {
      return OutageReportConfirmationFragment(confirmationType)
    })
  }

  private fun showOutageReportHazardFragment() {
    showFragment("Show Hazard Screen", factory = fun(): Fragment {
      return OutageReportHazardFragment()
    })
  }

  private fun showOutageReportConfirmationOtherProblemsFragment(confirmationType: ConfirmationReportType) {
    // Same showFragment options as the confirmation screen: added to the back stack.
    showFragment("Confirmation Other Electric Problems", addToBackStack = true, factory = fun(): Fragment {
      return OutageReportConfirmationOtherElectricProblemFragment(confirmationType)
    })
  }
}
