/*
 * Kodein binding body that builds a PhotographyProvider around a DateProvider resolved from the
 * container through the binding's direct Kodein.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.PhotographyProvider
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AppDateTimePhotographyProvider : (NoArgSimpleBindingKodein<Any?>) -> PhotographyProvider {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): PhotographyProvider {
        // The DateProvider is fetched by the token from AppDateTimeInstanceDateProvider with a
        // null tag, so it matches only an untagged DateProvider binding.
        return PhotographyProvider(
            kodein.dkodein.Instance(
                TT(
                    AppDateTimeInstanceDateProvider()
                ),
                null
            )
        )
    }
}
