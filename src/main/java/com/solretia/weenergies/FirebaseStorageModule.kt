/*
 * Registers FileStorageDataStore as a singleton, created on first lookup, whose fileStorageService
 * comes from the container, so some other module must bind that service.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.FileStorageDataStore
import com.solretia.weenergies.datastore.impl.FileStorageDataStoreImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val firebaseStorageModule = Kodein.Module("FirebaseStorageModule") {
    bind<FileStorageDataStore>() with singleton {
        FileStorageDataStoreImpl(
            fileStorageService = instance(),
        )
    }
}
