/*
 * Empty sealed base that declares no properties or functions.
 */
package com.solretia.weenergies.models

sealed class Outage {

}
