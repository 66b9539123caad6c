/*
 * Converts a contact-method result into a MaybeSource of a formatted phone number by handing the
 * list inside that result to PhoneNumberResolver through the datastore flatMapMaybe helper.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapMaybe
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.utils.StringResource
import io.reactivex.MaybeSource

/** Delegates to PhoneNumberResolver, wrapping the result in a MaybeSource. */
internal object PhoneNumberFlatMapper : (Either<DataError, List<ContactMethod>>) -> MaybeSource<Either<DataError, StringResource>> {

    /**
     * An empty Maybe from the resolver, as for a list with no phone entry, means no number is
     * emitted for that input.
     */
    override fun invoke(
        methods: Either<DataError, List<ContactMethod>>
    ): MaybeSource<Either<DataError, StringResource>> =
        methods.flatMapMaybe { list -> PhoneNumberResolver(list) }
}
