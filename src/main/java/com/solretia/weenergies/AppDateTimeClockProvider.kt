/*
 * Kodein binding body that ignores its binding context and returns a new DateProvider driven by
 * the system default-zone clock.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.threeten.bp.Clock

internal object AppDateTimeClockProvider : (NoArgSimpleBindingKodein<Any?>) -> DateProvider {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): DateProvider {
        return DateProvider(Clock.systemDefaultZone())
    }
}
