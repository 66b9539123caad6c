/*
 * Type token naming the String argument of the factory lookup.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class ApigeeFactoryStringRef : TypeReference<String>()
