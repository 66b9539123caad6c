/*
 * Keeps the device's push token registered as a push contact method and returns that contact.
 * syncTokenWithContactMethod first searches the contacts for one whose contact info equals the
 * token's FCM form. Only when none matches does it add a push contact and then search again with
 * the same token. While a creation Single is held in the atomic reference, callers reaching the
 * creation step get that held Single, and the reference is cleared when a creation chain ends.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.ContactMethodType
import com.solretia.weenergies.models.asFcmContactInfo
import com.solretia.weenergies.service.FirebaseTokenService
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.sharedSingle
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.cast
import java.util.concurrent.atomic.AtomicReference

class PushDataStoreImpl(
    private val firebaseTokenService: FirebaseTokenService,
    private val contactMethodsDataStore: ContactMethodsDataStore
) : PushDataStore {
    private val createPushContactMethodReference =
        AtomicReference<Single<Either<DataError, ContactMethod>>>()

    /**
     * Errors from the token service become a DataError.Exception Left, so this Single succeeds
     * with a Left instead of failing.
     */
    override fun getToken() =
        firebaseTokenService.getPushToken()
            .map { it.dataModelSuccess }
            .onErrorReturn { DataError.Exception(it).dataModelError }

    override fun syncTokenWithContactMethod(): Single<Either<DataError, ContactMethod>> =
        getContactMethodFromToken()
            .switchIfEmpty(createContactMethodFromToken())

    /**
     * A given token skips a second token fetch. The filter keeps every Left and drops a Right
     * holding null. When no contact matches, the Maybe completes empty and
     * syncTokenWithContactMethod takes the creation path. The cast relies on no null Right
     * remaining after the filter.
     */
    private fun getContactMethodFromToken(token: String? = null): Maybe<Either<DataError, ContactMethod>> {
        val tokenSingle = if (token != null) Single.just(token.dataModelSuccess) else getToken()
        return Single.zip(
            tokenSingle,
            contactMethodsDataStore.getContacts(),
            Either.combine2 { fcmToken: String, contacts: List<ContactMethod> ->
                val fcmContactInfo = fcmToken.asFcmContactInfo()
                contacts.firstOrNull { it.contactInfo == fcmContactInfo }
            }
        ).filter { it.fold({ true }) { it != null } }
            .cast<Either<DataError, ContactMethod>>()
    }

    private fun createContactMethodFromToken() =
        getToken()
            .flatMap { token ->
                token.flatMapSingle { fcmToken ->
                    val createPushContactMethodSingle =
                        contactMethodsDataStore.addContact(
                            contactText = fcmToken.asFcmContactInfo(),
                            contactType = ContactMethodType.PUSH.stringValue,
                            isSmsAllowed = false
                        ).flatMap { contactResult ->
                            contactResult.flatMapSingle {
                                // If the contact just added still does not match the token, the
                                // result is a NoResult Left rather than an empty result.
                                getContactMethodFromToken(fcmToken)
                                    .switchIfEmpty(Single.just(DataError.NoResult.dataModelError))
                            }
                        }

                    // Only the first Single is stored. While it stays set, get() returns that
                    // stored Single, so a concurrent caller returns it instead of its own.
                    // doFinally resets the reference to null after each run.
                    createPushContactMethodReference.compareAndSet(
                        null,
                        createPushContactMethodSingle.sharedSingle
                    )

                    createPushContactMethodReference.get()
                }
            }
            .doFinally { createPushContactMethodReference.set(null) }
}
