/*
 * Selects which service a usage view covers: gas, electric or both.
 */
package com.solretia.weenergies.view

enum class UsageServiceType {
    BOTH, GAS, ELECTRIC
}
