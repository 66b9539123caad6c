/*
 * Type token naming the String argument of the old-version factory lookup.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class ApigeeOldVersionStringRef :
    TypeReference<String>()
