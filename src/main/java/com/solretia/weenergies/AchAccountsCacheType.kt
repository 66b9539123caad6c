/*
 * Kodein type token for a SuccessOnlyCache of AchAccounts whose Unit key carries no lookup value.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class AchAccountsCacheType : TypeReference<SuccessOnlyCache<Unit, AchAccounts>>()
