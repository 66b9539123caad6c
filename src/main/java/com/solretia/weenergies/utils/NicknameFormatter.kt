/*
 * The canonical nickname form drops every surrogate char, which removes all characters outside the
 * Basic Multilingual Plane.
 */
package com.solretia.weenergies.utils

object NicknameFormatter : Formatter(
    canonicalFunction = {
        buildString {
            for (i in it.indices) {
                val c = it[i]
                if (!c.isSurrogate()) append(c)
            }
        }
    },
    pairs = emptyList()
)
