/*
 * Kodein type token that keeps the full generic type of a String-keyed AccountPreferences
 * SuccessOnlyCache despite erasure.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class AccountPreferencesCacheType : TypeReference<SuccessOnlyCache<String, AccountPreferences>>()
