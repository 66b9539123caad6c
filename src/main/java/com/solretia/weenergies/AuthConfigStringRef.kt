/*
 * Type token naming the String argument of the auth config factory.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class AuthConfigStringRef :
    TypeReference<String>()
