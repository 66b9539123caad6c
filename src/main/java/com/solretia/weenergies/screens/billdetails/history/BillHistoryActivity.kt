/*
 * Shows an account's bill history and sends the bill the user taps back to the caller.
 * startForResult puts the selected bill, the account name and a fromUsage flag into the launch
 * intent, and configureKodein binds those extras and builds the view model from them. onCreate
 * sets up the adapter and subscribes to four view model streams: the bill list, the nickname, the
 * position to scroll to and the visibility of the load-more link. A tapped row finishes the screen
 * with RESULT_OK, and parseResult reads the value back.
 */
package com.solretia.weenergies.screens.billdetails.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.base.BaseFragment
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityBillHistoryBinding
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.LazyThreadSafetyMode
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import timber.log.Timber

private const val KEY_SELECTED_BILL = "selected_bill"
private const val KEY_ACCOUNT_NAME = "account_name"

class BillHistoryActivity : BaseMvvmActivity<BillHistoryViewModel>() {
    /**
     * The binding is inflated on first access; NONE mode takes no lock, so that access must stay
     * on one thread.
     */
    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) { ActivityBillHistoryBinding.inflate(layoutInflater) }
    override val binding by bindingDelegate
    override val viewModel: BillHistoryViewModel by kodein.instance()
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BillHistoryAdapter
    private lateinit var accountNicknameView: TextView
    private lateinit var loadMoreView: TextView
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    /**
     * The extras are bound under the companion's keys so that the factory below can look them up
     * by tag; fromUsage falls back to false when its extra is absent.
     */
    override fun Kodein.Builder.configureKodein() {
        bindStringExtra(ACCOUNT_NAME)
        bindIntExtra(SELECTED_BILL)
        bindBooleanExtra(FROM_USAGE, false)
        // The argument order must match BillHistoryViewModel's constructor: account name, an
        // untagged instance, selected bill, fromUsage, then three more instances resolved by type
        // alone.
        val factory: DKodeinAware.() -> BillHistoryViewModel = {
            BillHistoryViewModel(
                instance(ACCOUNT_NAME),
                instance(),
                instance(SELECTED_BILL),
                instance(FROM_USAGE),
                instance(),
                instance(),
                instance()
            )
        }
        // The view model is scoped to this activity; the wrapped factory builds it from the Kodein instances above
        bind<BillHistoryViewModel>() with provider {
            // ViewModelProvider keeps the view model in the activity's store, so the factory runs
            // only when no instance is stored yet; if wrapFactory returns null, the default
            // factory is used.
            ViewModelProvider(
                this@BillHistoryActivity,
                wrapFactory(factory) ?: defaultViewModelProviderFactory
            ).get(BillHistoryViewModel::class)
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        accountNicknameView = binding.billHistoryAccount
        recyclerView = binding.billHistoryList
        loadMoreView = binding.loadMoreMonthsText
        loadMoreView.setOnClickListener {
            throttle {
                viewModel.loadMaxMonths()
            }
        }
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A row click puts the clicked Int under SELECTED_BILL, sets RESULT_OK and closes the
        // screen, and the caller then reads the value with parseResult.
        adapter = BillHistoryAdapter {
            val intentResult = Intent().putExtra(SELECTED_BILL, it)
            setResult(Activity.RESULT_OK, intentResult)
            finish()
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        loadingSpinner.bind()
        with(viewModel) {
            // Each stream is requested from getOrPut under a string key, together with a builder;
            // defer holds off reading the view model property until something subscribes. The cast
            // is unchecked, so a wrong type surfaces only when a value is used.
            @Suppress("UNCHECKED_CAST")
            (getOrPut("Bill list") { PublisherLiveData(Flowable.defer { billList }) }
                    as PublisherLiveData<Either<UIError, List<BillHistoryListItem>>>).subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // A failed bill list load is only logged, while the other three streams
                        // pass their errors to onErrorSubmitted.
                        adapter.submitList(result.b)
                    }
                    is Either.Left -> Timber.e(getString(result.a.message))
                }
            }
            @Suppress("UNCHECKED_CAST")
            (getOrPut("Account nickname") { SingleLiveData(Single.defer { accountNickname }) }
                    as SingleLiveData<Either<UIError, String>>).subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        accountNicknameView.text = result.b
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            @Suppress("UNCHECKED_CAST")
            (getOrPut("Selected item") { SingleLiveData(Single.defer { selectedItem }) }
                    as SingleLiveData<Either<UIError, Int>>).subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // The Right value goes to scrollToPosition as a position in the bill list.
                        recyclerView.scrollToPosition(result.b)
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            @Suppress("UNCHECKED_CAST")
            (getOrPut("Bill history load more visibility") { PublisherLiveData(Flowable.defer { loadMoreVisibility }) }
                    as PublisherLiveData<Either<UIError, Boolean>>).subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // false sets GONE, so the link takes up no layout space.
                        loadMoreView.visibility = if (result.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }
    }

    override fun shouldRegisterForActivityResult() = true

    /**
     * Holds the values that startForResult writes into the launch intent.
     */
    data class Parameters(val accountName: String, val selectedBill: Int)

    companion object {
        private const val ACCOUNT_NAME = "account_name"
        private const val SELECTED_BILL = "selected_bill"
        private const val FROM_USAGE = "fromUsage"

        /**
         * Builds the intent from parameters and fromUsage, then starts it through the fragment
         * with requestCode.
         */
        fun startForResult(fragment: BaseFragment, parameters: Parameters, requestCode: Int, fromUsage: Boolean = false) {
            val intent = Intent(fragment.context, BillHistoryActivity::class.java)
                    .putExtra(SELECTED_BILL, parameters.selectedBill)
                    .putExtra(ACCOUNT_NAME, parameters.accountName)
            intent.putExtra(FROM_USAGE, fromUsage)
            fragment.startActivityForResult(requestCode, intent)
        }

        /**
         * Returns 0 when the intent has no SELECTED_BILL extra.
         */
        fun parseResult(intent: Intent): Int {
            return intent.getIntExtra(SELECTED_BILL, 0)
        }
    }
}
