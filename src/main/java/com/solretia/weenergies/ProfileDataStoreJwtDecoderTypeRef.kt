/*
 * Captures the JwtDecoder type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.JwtDecoder
import org.kodein.di.TypeReference

internal class ProfileDataStoreJwtDecoderTypeRef : TypeReference<JwtDecoder>()
