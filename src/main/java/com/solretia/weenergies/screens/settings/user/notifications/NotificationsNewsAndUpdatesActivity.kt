/*
 * Shows the news-and-updates notification settings screen, whose expand checkbox is kept in sync
 * with the container view model. A click on the checkbox sends its new checked state to the view
 * model. The view model's checkBoxState stream is wrapped in live data, cached under the
 * CheckboxState key and observed. Errors go to onErrorSubmitted, and values set the checkbox.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityNotificationsNewsAndUpdatesBinding
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * Key under which onCreate stores the checkbox live data in the view model.
 */
internal const val CheckboxState = "CheckboxState"

class NotificationsNewsAndUpdatesActivity :
    BaseNotificationsActivity<NotificationsNewsAndUpdatesContainerViewModel>() {
    /**
     * NONE skips synchronization, so the binding should only be read from one thread.
     */
    override val binding: ActivityNotificationsNewsAndUpdatesBinding by lazy(
        LazyThreadSafetyMode.NONE,
    ) {
        ActivityNotificationsNewsAndUpdatesBinding.inflate(layoutInflater)
    }
    override val viewModel: NotificationsNewsAndUpdatesContainerViewModel by instance()

    /**
     * Assigned in setViewBindings, which must run before the subscription delivers a value, or
     * this throws.
     */
    private lateinit var expandCheckbox: CheckBox

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        bindViewModel {
            NotificationNewsAndUpdatesViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
            )
        }
        bindViewModel {
            NotificationsNewsAndUpdatesContainerViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
            )
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        expandCheckbox = binding.checkboxExpand.apply {
            // isChecked here is read after the click has toggled it, so the view model gets the
            // new state.
            setOnClickListener {
                viewModel.toggleCheckBoxState(isChecked)
            }
        }
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()

        viewModel.getOrPut(CheckboxState) {
            // defer waits until the live data subscribes before it reads viewModel.checkBoxState.
            PublisherLiveData(Flowable.defer {
                viewModel.checkBoxState
            })
        }.let {
            @Suppress("UNCHECKED_CAST")
            subscribe(it as PublisherLiveData<Either<UIError, Boolean>>) { either ->
                when (either) {
                    is Either.Left -> onErrorSubmitted(either.a)
                    is Either.Right -> expandCheckbox.isChecked = either.b
                }
            }
        }
    }

    companion object {
        /**
         * Launches this activity from any context with an explicit intent.
         */
        fun start(context: Context) =
            context.startActivity(Intent(context, NotificationsNewsAndUpdatesActivity::class.java))
    }
}
