/*
 * Shows the account nickname list items in a RecyclerView and diffs updates with the supplied
 * callback. Each new view holder subscribes to the view model's current account index stream,
 * which is looked up under a fixed key with a provider as fallback, so the holder at that index
 * can take focus.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.DefaultDiffUtilCallback
import com.solretia.weenergies.utils.livedata.PublisherLiveData

class AccountNicknameAdapter(
    private val fragment: AccountNicknameFragment,
    callback: DefaultDiffUtilCallback<AccountNicknameListItem, String>
) : ListAdapter<AccountNicknameListItem, AccountNicknameViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountNicknameViewHolder {
        val holder = AccountNicknameFragmentViewHolder(parent, fragment)
        // The stored value is cast to PublisherLiveData<Either<UIError, Int>>, which matches what
        // AdapterCurrentAccountIndexLiveDataProvider builds.
        fragment.apply {
            (viewModel.getOrPut(
                "Current account index",
                AdapterCurrentAccountIndexLiveDataProvider(viewModel)
            ) as PublisherLiveData<Either<UIError, Int>>)
                .subscribe(observer = CurrentAccountIndexObserver(fragment, holder))
        }
        return holder
    }

    override fun onBindViewHolder(holder: AccountNicknameViewHolder, position: Int) =
        getItem(position).let(holder::bind)
}
