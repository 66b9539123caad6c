/*
 * Lists, adds, edits and deletes contact methods; every call returns a Single of Either, with
 * DataError on failure and Unit as the result of writes.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single

interface ContactMethodsDataStore {

    fun getContacts(): Single<Either<DataError, List<ContactMethod>>>

    fun addContact(contactText: String, contactType: String, isSmsAllowed: Boolean): Single<Either<DataError, Unit>>

    fun patchContact(contact: ContactMethod, newContactInfo: String): Single<Either<DataError, Unit>>

    fun deleteContact(contactMethodId: Int): Single<Either<DataError, Unit>>
}
