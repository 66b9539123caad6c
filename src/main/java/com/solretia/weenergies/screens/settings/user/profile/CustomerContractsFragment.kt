/*
 * Shows the contracts of one customer, whose id travels in the fragment arguments. configureKodein
 * builds a CustomerContractsViewModel from that id, the AccountsDataStore and the
 * LoadingSpinnerViewModel. It obtains the view model through a ViewModelProvider owned by the
 * fragment. onViewCreated attaches the adapter and subscribes to the contracts result: a Right
 * fills the list, toolbar and header card, and a Left goes to onErrorSubmitted. accountsList and
 * accountHeader are lateinit, so setViewBindings must assign them before onViewCreated or
 * handleEditAccountUi reads them.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.databinding.FragmentEditAccountBinding
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.SquareCardView

import io.reactivex.Single

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Key shared by invoke, which writes the customer id, and configureKodein, which reads it back.
 */
private const val CUSTOMER_ID: String = "id"

class CustomerContractsFragment :
    BaseMvvmFragment() {

    companion object {
        /**
         * Lets callers write CustomerContractsFragment(id); a fragment built without it fails in
         * configureKodein, through requireArguments or the non-null assertion on the id.
         */
        operator fun invoke(customerId: String) =
            CustomerContractsFragment().apply {
                val args = Bundle()
                args.putString(CUSTOMER_ID, customerId)
                arguments = args
            }
    }

    override val layoutResourceId: Int = R.layout.fragment_edit_account
    override val binding: FragmentEditAccountBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentEditAccountBinding.bind(requireView())
    }
    override val viewModel: CustomerContractsViewModel by instance()

    lateinit var accountsList: RecyclerView
    lateinit var accountHeader: SquareCardView

    /**
     * One adapter per fragment instance, reattached to the RecyclerView each time onViewCreated
     * runs.
     */
    private var adapter: ContractAdapter = ContractAdapter()

    override fun setViewBindings() {
        super.setViewBindings()
        accountsList = binding.accountsList
        accountHeader = binding.accountHeader
    }

    override fun Kodein.Builder.configureKodein() {
        val args = requireArguments()
        // The id is read inside the factory lambda, so a missing id only throws once the factory
        // is invoked.
        val viewModelFactory: DKodeinAware.() -> CustomerContractsViewModel = {
            val customerIdFactory = args.getString(CUSTOMER_ID)!!
            val dataStore = instance<AccountsDataStore>()
            val loadingSpinnerViewModel = instance<LoadingSpinnerViewModel>()
            CustomerContractsViewModel(customerIdFactory, dataStore, loadingSpinnerViewModel)
        }
        bind<CustomerContractsViewModel>() with provider {
            val owner: ViewModelStoreOwner = this@CustomerContractsFragment
            // If wrapFactory returns null, the fragment's default factory is used instead.
            val factory = wrapFactory(viewModelFactory)
                ?: this@CustomerContractsFragment.defaultViewModelProviderFactory
            // Keying the view model to this fragment's ViewModelStore keeps one instance across
            // configuration changes.
            ViewModelProvider(owner, factory).get(CustomerContractsViewModel::class)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountsList.adapter = adapter

        val viewModel = viewModel
        @Suppress("UNCHECKED_CAST")
        val customerContracts = viewModel.getOrPut("Customer contracts") {
            // Single.defer postpones calling getCustomerContracts until the Single is subscribed,
            // not when the wrapper is built.
            SingleLiveData(Single.defer { viewModel.getCustomerContracts() })
        } as SingleLiveData<Either<UIError, UiEditAccount>>
        customerContracts.subscribe { response ->
            when (response) {
                is Either.Right -> handleEditAccountUi(response.b)
                is Either.Left -> onErrorSubmitted(response.a)
            }
        }

    }

    private fun handleEditAccountUi(editAccountInfo: UiEditAccount) {
        adapter.submitList(editAccountInfo.customerContracts)
        // When there is no toolbar, only the header card shows the customer name.
        getToolbar()?.title = editAccountInfo.customerName
        accountHeader.setCardTitle(editAccountInfo.customerName)
        accountHeader.setCardMessage(getString(editAccountInfo.contractCount))
    }

}
