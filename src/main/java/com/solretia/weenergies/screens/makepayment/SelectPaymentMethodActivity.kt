/*
 * Shows a selectable list of payment methods and returns the chosen method's id to the activity
 * that launched it. Callers start it with startForResult, passing a preselected id and an
 * auto-save flag. configureKodein binds those two values and hands them to a view model built
 * through a ViewModelProvider. onCreate feeds the view model's items into the adapter and turns
 * its navigator events into actions: a tooltip, adding a card, setting the result and finishing. A
 * card added in PaymentMethodsActivity comes back through onActivityResult to the view model, and
 * callers read the saved id with parseResult.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.get
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivitySelectPaymentBinding
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.wrapFactory
import io.reactivex.Flowable
import java.util.concurrent.Callable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import org.kodein.di.generic.instance

class SelectPaymentMethodActivity : BaseMvvmActivity<SelectPaymentMethodViewModel>() {

    /**
     * The lazy uses no locking, so the binding must only be read from one thread.
     */
    override val binding: ActivitySelectPaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectPaymentBinding.inflate(layoutInflater)
    }

    override val viewModel: SelectPaymentMethodViewModel by kodein.instance()

    /**
     * Created with the activity but only bound in onCreate, after super.onCreate has run.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    private lateinit var selectPaymentList: RecyclerView
    private lateinit var saveButton: View

    /**
     * onCreate reads selectPaymentList after super.onCreate, so these lateinit fields must be set
     * before that point or it throws.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        selectPaymentList = binding.selectPaymentList

        saveButton = binding.toolbarSave
        // The toolbar save button starts hidden, and nothing in this class shows it again.
        saveButton.visibility = View.GONE

        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()

        toolbar?.title = getString(R.string.payment_methods)

        // The two remote config flags are read once here, so a change only applies when the
        // activity is recreated.
        val adapter = SelectPaymentMethodAdapter(
            viewModel.remoteConfig.isStripePaymentEnabled,
            viewModel.remoteConfig.isBankAccountPaymentEnabled
        )
        selectPaymentList.adapter = adapter

        // The live data is cached in the view model under the "Items" key
        val model = viewModel
        @Suppress("UNCHECKED_CAST")
        val liveItems = model.getOrPut("Items") {
            PublisherLiveData(Flowable.defer(Callable { model.items }))
        } as PublisherLiveData<Either<UIError, List<SelectPaymentListItem>>>

        // A Left reports the error and leaves the current list in place. A Right replaces the
        // whole list through submitList.
        liveItems.subscribe { paymentMethods ->
            when (paymentMethods) {
                is Either.Left -> {
                    onErrorSubmitted(paymentMethods.a)
                    return@subscribe
                }
                is Either.Right ->
                    adapter.submitList(paymentMethods.b)
            }
        }

        viewModel.navigator.apply {
            live { convenienceFeeTooltip }.subscribe {
                when (it) {
                    is Either.Left -> {
                        onErrorSubmitted(it.a)
                        return@subscribe
                    }
                    is Either.Right ->
                        it.b.apply { TooltipActivity.start(this@SelectPaymentMethodActivity, toolbarTitle, title, body) }
                }
            }

            live { addPaymentMethod }.subscribe {
                when (it) {
                    is Either.Left -> {
                        onErrorSubmitted(it.a)
                        return@subscribe
                    }
                    is Either.Right -> PaymentMethodsActivity.startNewCardForResult(
                        this@SelectPaymentMethodActivity,
                        false,
                        REQUEST_CODE_ADD_CARD
                    )
                }
            }

            // Setting the result does not close the screen; the activity stays open until an exit
            // event calls finish.
            live { saveSelection }.subscribe {
                when (it) {
                    is Either.Left -> {
                        onErrorSubmitted(it.a)
                        return@subscribe
                    }
                    is Either.Right ->
                        setResult(RESULT_OK, Intent().putExtra(RESULT_PAYMENT_METHOD_ID, it.b))
                }
            }

            live { exit }.subscribe {
                when (it) {
                    is Either.Left -> {
                        onErrorSubmitted(it.a)
                        return@subscribe
                    }
                    is Either.Right ->
                        finish()
                }
            }
        }
    }

    /**
     * The data intent comes first in this override's parameters. resultCode is not checked, so a
     * cancelled add still forwards whatever parseResult returns, which is null when data is null.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(data, requestCode, resultCode)

        when (requestCode) {
            REQUEST_CODE_ADD_CARD -> {
                PaymentMethodsActivity.parseResult(data).let { addedPaymentMethodId ->
                    viewModel.onPaymentMethodAdded(addedPaymentMethodId)
                }
            }
        }
    }

    override fun Kodein.Builder.configureKodein() {
        // When the extras are missing, these defaults ("" and false) match the defaults of
        // startForResult.
        bindStringExtra(KEY_DEFAULT_SELECTION, "")
        bindBooleanExtra(KEY_AUTO_SAVE_SELECTION, false)

        // The arguments are positional and mostly resolved by type; only the last two are resolved
        // by tag, and the fourth is a fixed true.
        val factory: DKodeinAware.() -> SelectPaymentMethodViewModel = {
            SelectPaymentMethodViewModel(
                instance(),
                instance(),
                instance(),
                true,
                instance(),
                instance(),
                instance(),
                instance(KEY_DEFAULT_SELECTION),
                instance(KEY_AUTO_SAVE_SELECTION)
            )
        }

        // The view model is kept in the activity's ViewModelStore and created through the Kodein factory
        Bind(TT(object : TypeReference<SelectPaymentMethodViewModel>() {}), null, null) with Provider(
            contextType,
            TT(object : TypeReference<SelectPaymentMethodViewModel>() {})
        ) {
            // Because the view model is scoped to this activity's store, every resolution returns
            // the same instance, and it survives configuration changes. If wrapFactory returns
            // null, the default factory is used instead.
            ViewModelProvider(
                this@SelectPaymentMethodActivity,
                wrapFactory(factory) ?: this@SelectPaymentMethodActivity.defaultViewModelProviderFactory
            ).get(SelectPaymentMethodViewModel::class)
        }
    }

    /**
     * Opts into the base class's result registration, which onActivityResult depends on.
     */
    override fun shouldRegisterForActivityResult(): Boolean = true

    companion object {
        private const val REQUEST_CODE_ADD_CARD = 1

        private const val KEY_DEFAULT_SELECTION = "key_default_selection"
        private const val KEY_AUTO_SAVE_SELECTION = "default_is_auto_selection"

        private const val RESULT_PAYMENT_METHOD_ID = "payment_method_id"

        fun startForResult(
            activity: BaseActivity,
            requestCode: Int,
            preselectedId: String = "",
            defaultIsAutoSelection: Boolean = false
        ) {
            activity.startActivityForResult(
                requestCode,
                Intent(activity, SelectPaymentMethodActivity::class.java)
                    .putExtra(KEY_DEFAULT_SELECTION, preselectedId)
                    .putExtra(KEY_AUTO_SAVE_SELECTION, defaultIsAutoSelection)
            )
        }

        /**
         * Returns null when data is null or holds no id.
         */
        fun parseResult(data: Intent?): String? {
            return data?.getStringExtra(RESULT_PAYMENT_METHOD_ID)
        }
    }
}
