package com.solretia.weenergies.utils

abstract class Formatter protected constructor(
    val canonicalFunction: (CharSequence) -> String,
      val pairs: List<Pair<Int, String>>) {

  // Inserts each separator at its index once the canonical text is long enough to reach it.
  fun format(s: CharSequence): String {
    val builder = StringBuilder()
    builder.append(canonicalFunction(s))
    // Indices count earlier inserts. For "5551234567", (0,"(") then (4,") ") gives "(555)
    // 1234567".
    for (p in pairs)
      // Strict comparison means no separator is added at the very end.
      if (builder.length > p.first) {
        builder.insert(p.first, p.second)
      }
    return builder.toString()
  }
}
