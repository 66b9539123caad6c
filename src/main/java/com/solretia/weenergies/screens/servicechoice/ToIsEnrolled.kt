/*
 * Extracts the enrollment flag from a service choice status, for use with Either.map in
 * ToEnrolledEither.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.models.ServiceChoiceStatus

internal object ToIsEnrolled : (ServiceChoiceStatus) -> Boolean {
    override fun invoke(it: ServiceChoiceStatus): Boolean {
        return it.isEnrolled
    }
}
