package com.solretia.weenergies

import android.app.Application
import com.solretia.weenergies.datastore.GoogleWalletDataStore
import com.solretia.weenergies.datastore.impl.GoogleWalletDataStoreImpl
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentMethod
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun googleWalletModule(appContext: Application) = Kodein.Module("GoogleWalletModule") {
    bind<GoogleWalletDataStore>() with singleton {
        GoogleWalletDataStoreImpl(instance())
    }
    // The label is resolved once when first requested, so a later locale change does not update
    // it.
    bind<PaymentMethod>(TAG_GOOGLE_PAY_PAYMENT_METHOD) with singleton {
        // Tagged, so only lookups with TAG_GOOGLE_PAY_PAYMENT_METHOD receive this Google Pay
        // entry.
        PaymentMethod(
            // Fixed id of the Google Pay payment method
            id = "-35000",
            nickname = appContext.getString(R.string.google_pay),
            cardType = CardType.GOOGLE_PAY,
        )
    }
}
