package com.solretia.weenergies

import com.solretia.weenergies.datastore.BannerCardStorage
import com.solretia.weenergies.datastore.PaymentOptionStateStorage
import com.solretia.weenergies.datastore.impl.BannerCardStorageImpl
import com.solretia.weenergies.datastore.impl.PaymentOptionStateStorageImpl
import com.solretia.weenergies.service.TokenStorage
import com.solretia.weenergies.service.impl.AppAuthTokenStorage
import com.solretia.weenergies.storage.CardStateStorage
import com.solretia.weenergies.storage.memory.CardStateStorageImpl
import com.solretia.weenergies.utils.JwtDecoder
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Can be applied to any Kodein builder; each singleton is built lazily, once per container.
 */
internal object SystemStorageModule : (Kodein.Builder) -> Unit {

    override fun invoke(kodein: Kodein.Builder) = with(kodein) {
        bind<JwtDecoder>() with singleton {
            JwtDecoderFactory(this)
        }
        // Bound under the star-projected type, so lookups must request TokenStorage<*> exactly.
        bind<TokenStorage<*>>() with singleton {
            // Builds a new JwtDecoder on each call, not the singleton bound above.
            fun getJwtDecoder(): JwtDecoder = JwtDecoder()
            AppAuthTokenStorage(
                instance("TAG_APP_CONTEXT"),
                ::getJwtDecoder
            )
        }
        bind<CardStateStorage>() with singleton {
            CardStateStorageImpl(instance())
        }
        bind<PaymentOptionStateStorage>() with singleton {
            PaymentOptionStateStorageImpl(instance())
        }
        bind<BannerCardStorage>() with singleton {
            BannerCardStorageImpl(instance())
        }
    }
}
