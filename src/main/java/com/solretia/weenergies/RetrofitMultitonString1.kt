/*
 * Type token capturing String; the subclass keeps the generic type.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class RetrofitMultitonString1 : TypeReference<String>()
