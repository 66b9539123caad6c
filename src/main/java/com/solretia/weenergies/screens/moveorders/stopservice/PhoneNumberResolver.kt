/*
 * Finds the first contact method marked as a phone, formats its contact info and emits it as a
 * successful string resource. It never produces a Left.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import io.reactivex.Maybe

/** Finds the first phone contact method and formats it; empty when there is none. */
internal object PhoneNumberResolver : (List<ContactMethod>) -> Maybe<Either<DataError, StringResource>> {

    /**
     * The search stops at the first phone entry. If that entry's contactInfo is null, the chain
     * falls through to Maybe.empty() and later phone entries are not tried.
     */
    override fun invoke(methods: List<ContactMethod>): Maybe<Either<DataError, StringResource>> =
        methods.firstOrNull { it.isPhone }
            ?.contactInfo
            ?.let { phone -> Maybe.just(PhoneNumberFormatter.format(phone).asResource.dataModelSuccess) }
            ?: Maybe.empty()
}
