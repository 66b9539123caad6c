/*
 * Handles one view holder's share of the current account index stream. Each holder gets its own
 * instance, so every holder sees every value and compares it with its own position. For example,
 * index 2 focuses only the holder at position 2. A Left error is passed to the fragment's
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.BaseFragment
import com.solretia.weenergies.base.UIError

internal class CurrentAccountIndexObserver(
    private val fragment: BaseFragment,
    private val holder: AccountNicknameFragmentViewHolder
) : (Either<UIError, Int>) -> Unit {
    override fun invoke(result: Either<UIError, Int>) {
        when (result) {
            // Focus the holder only when it sits at the current account index
            is Either.Right -> if (result.b == holder.absoluteAdapterPosition) {
                holder.focus()
            }
            is Either.Left -> fragment.onErrorSubmitted(result.a)
        }
    }
}
