/*
 * Holds the full generic type of a Unit-keyed cache of AchAccounts results, so Kodein can resolve
 * it despite JVM type erasure.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.storage.PrivateDataStoreCache

import org.kodein.di.TypeReference

import retrofit2.adapter.rxjava2.Result

class AchAccountsCacheTypeReference : TypeReference<PrivateDataStoreCache<Unit, Result<AchAccounts>>>()
