package com.solretia.weenergies

import com.solretia.weenergies.utils.PhotographyProvider
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AppDateTimePhotographyProvider : (NoArgSimpleBindingKodein<Any?>) -> PhotographyProvider {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): PhotographyProvider {
        return PhotographyProvider(
            singleton.dkodein.Instance(
                TT(
                    AppDateTimeInstanceDateProvider()
                ),
                null
            )
        )
    }
}
