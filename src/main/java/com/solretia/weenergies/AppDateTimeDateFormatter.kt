/*
 * Kodein binding body that ignores its binding context and returns a new DateFormatter from its
 * no-argument constructor.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.DateFormatter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AppDateTimeDateFormatter : (NoArgSimpleBindingKodein<Any?>) -> DateFormatter {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): DateFormatter {
        return DateFormatter()
    }
}
