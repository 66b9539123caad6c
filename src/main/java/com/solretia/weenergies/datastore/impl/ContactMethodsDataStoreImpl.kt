/*
 * Exposes the customer's contact methods as Rx Singles of Either, reading the list through a
 * Unit-keyed cache and sending add, delete and patch requests straight to the service. Each write
 * turns its response into Either<DataError, Unit>. Only a successful (Right) result clears both
 * the contact list cache and the account preferences cache, so neither keeps data from before the
 * change. A failed (Left) result leaves both caches as they were.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.models.PatchContactMethodRequest
import com.solretia.weenergies.service.ContactMethodService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

class ContactMethodsDataStoreImpl(
    private val service: ContactMethodService,
    private val contactMethodListCache: PrivateDataStoreCache<Unit, Result<ContactMethods>>,
    private val accountPreferencesCache: PrivateDataStoreCache<String, Result<AccountPreferences>>
) : ContactMethodsDataStore {

    /**
     * The service call is passed to the cache as a lambda under its one key, Unit. getDataModel
     * turns the Retrofit Result into an Either, and a null contactMethods list becomes an empty
     * list instead of an error.
     */
    override fun getContacts(): Single<Either<DataError, List<ContactMethod>>> =
        contactMethodListCache(Unit) {
            service.getContactMethods()
        }.map {
            it.getDataModel().map { contacts -> contacts.contactMethods.orEmpty() }
        }

    /**
     * The empty map lambda drops the response body and keeps only success or DataError.
     * doOnSuccess runs before downstream subscribers get the value, so the caches are already
     * cleared when they react.
     */
    override fun deleteContact(contactMethodId: Int): Single<Either<DataError, Unit>> =
        service.deleteContactMethod(contactMethodId)
            .map { it.getDataModel().map { } }
            .doOnSuccess { response ->
                response.fold(
                    {
                        // do nothing to affect cache
                    },
                    {
                        // successful call, drop cached contact data
                        contactMethodListCache.clear()
                        accountPreferencesCache.clear()
                    }
                )
            }

    /**
     * Named arguments matter here because the service takes the type before the text, and both are
     * plain strings.
     */
    override fun addContact(
        contactText: String,
        contactType: String,
        isSmsAllowed: Boolean
    ): Single<Either<DataError, Unit>> = service.addContactMethod(
        contactMethodType = contactType,
        contactText = contactText,
        isSmsAllowed = isSmsAllowed
    ).map { it.getDataModel().map { } }
        .doOnSuccess { response ->
            response.fold(
                {
                    // do nothing to affect cache
                },
                {
                    // successful call, drop cached contact data
                    contactMethodListCache.clear()
                    accountPreferencesCache.clear()
                }
            )
        }

    /**
     * The patch body is rebuilt from the existing contact with only its text replaced, so every
     * other field goes back unchanged.
     */
    override fun patchContact(
        contact: ContactMethod,
        newContactInfo: String
    ): Single<Either<DataError, Unit>> =
        service.patchContactMethod(
            body = PatchContactMethodRequest(
                items = contact.toCustomerContact(newContactInfo)
            )
        ).map { it.getDataModel().map { } }
            .doOnSuccess { response ->
                response.fold(
                    {
                        // do nothing to affect cache
                    },
                    {
                        // successful call, drop cached contact data
                        contactMethodListCache.clear()
                        accountPreferencesCache.clear()
                    }
                )
            }
}

/**
 * The contact's id becomes contactMethodSequenceNumber and type becomes type.stringValue.
 * contactText takes newContactInfo, and the remaining fields are copied as they are.
 */
private fun ContactMethod.toCustomerContact(newContactInfo: String): PatchContactMethodRequest.CustomerContact =
    PatchContactMethodRequest.CustomerContact(
        contactText = newContactInfo,
        contactMethodSequenceNumber = id,
        contactMethodType = type.stringValue,
        customerId = customerId,
        isDefault = isDefault,
        isEmail = isEmail,
        isPhone = isPhone,
        isSmsAllowed = isSmsAllowed,
        rank = rank
    )
