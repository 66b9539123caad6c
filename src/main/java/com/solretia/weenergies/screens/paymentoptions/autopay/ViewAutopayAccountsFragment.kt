/*
 * Shows the autopay accounts in a list. When the view is created, it attaches an adapter, gets a
 * stream of results from the view model and subscribes to it. A Left result goes to the error
 * handler, and a Right result replaces the list's items. Tapping a row passes that row's account
 * pair to the view model.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentViewAutopayAccountsBinding
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class ViewAutopayAccountsFragment : BaseMvvmFragment() {
    private lateinit var accountListAdapter: AutopayAccountListAdapter
    override val viewModel: ManageAutopayAccountsViewModel by instance()
    override val binding: FragmentViewAutopayAccountsBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentViewAutopayAccountsBinding.bind(requireView())
    }
    override val layoutResourceId: Int = R.layout.fragment_view_autopay_accounts
    lateinit var accountList: RecyclerView

    override fun setViewBindings() {
        super.setViewBindings()
        // accountList is lateinit, so it must be set here before onViewCreated gives it an
        // adapter, or that access throws.
        accountList = binding.autopayAccountsList
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountListAdapter = AutopayAccountListAdapter(this::onAccountSelected)
        accountList.adapter = accountListAdapter
        // The source is stored on the view model under ACCOUNTS_LIST_KEY. The lambda builds a new
        // one only when getOrPut asks for it. The cast relies on the stored value having this
        // type.
        @Suppress("UNCHECKED_CAST")
        val accountsSource = viewModel.getOrPut(ACCOUNTS_LIST_KEY) {
            // Flowable.defer waits until subscription to read autopayAccountList.
            PublisherLiveData(Flowable.defer { viewModel.autopayAccountList })
        } as PublisherLiveData<Either<UIError, List<UIAutopayAccountListItem>>>
        accountsSource.subscribe {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> accountListAdapter.submitList(it.b)
            }
        }
    }

    /**
     * Only the row's data pair reaches the view model; the id and display text stay in the list.
     */
    private fun onAccountSelected(autopayAccount: UIAutopayAccountListItem) = throttle {
        viewModel.selectAccount(autopayAccount.data)
    }
}
