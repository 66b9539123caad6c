/*
 * Hosts a settings screen whose single checkbox is kept in sync with a container view model in
 * both directions. Kodein bindings build both view models through the activity's ViewModelStore.
 * User clicks are forwarded to the view model, and its Either stream of checkbox states is written
 * back to the checkbox. Left values go to onErrorSubmitted. onCreate binds the loading spinner,
 * marks the new flag as seen, then subscribes.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityNotificationsServiceCommsBinding
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class NotificationsServiceCommActivity :
    BaseNotificationsActivity<NotificationsServiceCommContainerViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationsServiceCommActivity::class.java))
        }
    }

    /**
     * Resolved lazily through Kodein, so the first access runs the provider bound further down for
     * this type.
     */
    override val viewModel: NotificationsServiceCommContainerViewModel by instance()

    /**
     * The decorator is created with the activity at construction time and is only bound in
     * onCreate, after super.onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)
    private lateinit var expandCheckbox: CheckBox

    override fun Kodein.Builder.configureKodein() {
        val owner: FragmentActivity = this@NotificationsServiceCommActivity

        val serviceCommFactory: DKodeinAware.() -> NotificationServiceCommViewModel = {
            NotificationServiceCommViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        // View models are kept in the activity's ViewModelStore; the factory only builds them on first access.
        bind<NotificationServiceCommViewModel>() with provider {
            // ViewModelProvider returns the instance already stored for this class, so every
            // injection gets the same object. If wrapFactory yields null, the default factory is
            // used instead.
            ViewModelProvider(owner, wrapFactory(serviceCommFactory) ?: owner.defaultViewModelProviderFactory)
                .get(NotificationServiceCommViewModel::class)
        }

        val containerFactory: DKodeinAware.() -> NotificationsServiceCommContainerViewModel = {
            NotificationsServiceCommContainerViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        bind<NotificationsServiceCommContainerViewModel>() with provider {
            ViewModelProvider(owner, wrapFactory(containerFactory) ?: owner.defaultViewModelProviderFactory)
                .get(NotificationsServiceCommContainerViewModel::class)
        }
    }

    /**
     * Lazy without locking, so it relies on the binding being read only from the main thread;
     * layout inflation happens once, on first access.
     */
    override val binding: ActivityNotificationsServiceCommsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationsServiceCommsBinding.inflate(layoutInflater)
    }

    override fun setViewBindings() {
        super.setViewBindings()

        // The subscriber in onCreate writes to this field, so it must be assigned before the first
        // emission arrives or lateinit access throws.
        expandCheckbox = binding.checkboxExpand
        // The checkbox has already flipped when the click is delivered, so isChecked here is the
        // new state.
        expandCheckbox.setOnClickListener {
            viewModel.toggleCheckBoxState(expandCheckbox.isChecked)
        }

        this.toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()

        viewModel.setNewFlagAsSeen()

        val model = viewModel
        @Suppress("UNCHECKED_CAST")
        val data = model.getOrPut("CheckboxState") {
            // defer postpones reading checkBoxState until something subscribes, so the stream is
            // looked up only when the live data becomes active.
            PublisherLiveData(Flowable.defer { model.checkBoxState })
        } as PublisherLiveData<Either<UIError, Boolean>>
        data.subscribe {
            when (it) {
                is Either.Right -> {
                    // Setting isChecked in code does not fire the click listener, so writing the
                    // stream's value back does not call toggleCheckBoxState again.
                    expandCheckbox.isChecked = it.b
                }
                is Either.Left -> {
                    onErrorSubmitted(it.a)
                }
            }
        }
    }
}
