/*
 * Chooses which remote-config banner card to show for the selected account, and records cards the
 * user has finished. Finished cards are persisted as "accountId:cardId" entries, and the top card
 * is the first configured card with no entry for the account. An in-memory set of account ids also
 * hides every card for an account after a card is marked done. That set lasts until it is cleared
 * on this instance.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import arrow.core.Option
import arrow.core.extensions.list.foldable.firstOrNone
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BannerCardDataStore
import com.solretia.weenergies.datastore.BannerCardStorage
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.service.RemoteConfigService
import io.reactivex.Single

class BannerCardDataStoreImpl(
  private val accountDataStore: AccountsDataStore,
  private val bannerCardStorage: BannerCardStorage,
  private val remoteConfigService: RemoteConfigService
) : BannerCardDataStore {

  /**
   * Holds account ids marked done since creation or the last clear.
   */
  private var accountsMarkedAsDone = mutableSetOf<String>()

  /**
   * Uses only the first selected-account emission; a Left id passes through unchanged, and Right
   * of empty means every card is stored or the account is suppressed.
   */
  override fun getTopBannerCard(): Single<Either<DataError, Option<BannerCard>>> {
    return accountDataStore.getSelectedAccountId()
      .firstOrError()
      .map { maybeId ->
        maybeId.map { id ->
          val topCard = remoteConfigService.bannerCards.firstOrNone { card ->
            !card.isInStorage(id, bannerCardStorage.get())
          }
          // Once a card was marked as done in this session, no card is shown for that account until the session is cleared.
          if (accountsMarkedAsDone.contains(id)) Option.empty() else topCard
        }
      }
  }

  override fun markAsDone(bannerCard: BannerCard): Single<Unit> {
    return accountDataStore.getSelectedAccountId()
      .map { maybeAccountId ->
        when (maybeAccountId) {
          is Either.Right -> {
            // Session-only marker; the card itself is persisted in the storage below.
            accountsMarkedAsDone.add(maybeAccountId.b)
            // Rebuilding a set means marking the same card twice keeps one entry.
            bannerCardStorage.set((bannerCardStorage.get().asSequence().plus(bannerCard.forStorage(maybeAccountId.b))).toSet())
          }
          is Either.Left -> {
            // No account selected, so nothing is recorded.
            Unit
          }
        }
      }
      .firstOrError()
  }

  fun clearCardsClickedForCurrentSession() {
    accountsMarkedAsDone.clear()
  }

}
