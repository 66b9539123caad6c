/*
 * Captures BannerCardDataStoreImpl as a Kodein type token by subclassing TypeReference with it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.BannerCardDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton17 : TypeReference<BannerCardDataStoreImpl>()
