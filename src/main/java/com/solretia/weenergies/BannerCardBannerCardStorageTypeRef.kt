/*
 * Captures the BannerCardStorage type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.BannerCardStorage
import org.kodein.di.TypeReference

internal class BannerCardBannerCardStorageTypeRef : TypeReference<BannerCardStorage>()
