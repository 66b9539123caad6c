/*
 * Registers storage bindings on a Kodein builder: a JWT decoder, the auth token storage, and the
 * card, payment option and banner card state storages. Each binding is a singleton, built on first
 * request and reused after that, with constructor arguments resolved from the container by type.
 */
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

internal object SystemStorageModule : (Kodein.Builder) -> Unit {

    override fun invoke(kodein: Kodein.Builder) = with(kodein) {
        bind<JwtDecoder>() with singleton {
            // The decoder comes from invoking a new SystemStorageJwtDecoderLambda with this
            // singleton's binding context.
            SystemStorageJwtDecoderLambda()(this)
        }
        bind<TokenStorage<*>>() with singleton {
            // The decoder is looked up from the app container on first use, since it needs
            // TokenService, which itself needs this storage.
            AppAuthTokenStorage(
                instance(),
                SystemStorageDecoderGetter()
            )
        }
        // Each storage below takes one argument resolved by its constructor parameter type, which
        // must be bound elsewhere in the container.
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
