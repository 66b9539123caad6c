/*
 * Supplies a JwtDecoder by looking it up in the app-wide appKodein container on each call.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.JwtDecoder
import org.kodein.di.generic.instance

internal class SystemStorageDecoderGetter : () -> JwtDecoder {

  override fun invoke(): JwtDecoder {
    // The delegate is lazy, so the lookup runs only when decoder is read below.
    val decoder: JwtDecoder by appKodein.instance()
    return decoder
  }
}
