/*
 * Two-valued yes/no input type, with constants YES and NO.
 */
package com.solretia.weenergies.screens.outages

enum class HearSomethingInputType {
    YES,
    NO
}
