/*
 * Returns a chunk's first bill; an empty chunk throws.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.models.Bill

internal object FirstOfChunk : (List<Bill>) -> Bill {
    override operator fun invoke(it: List<Bill>) = it.first()
}
