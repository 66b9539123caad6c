/*
 * Type token naming the Retrofit output of the old-version factory lookup.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference
import retrofit2.Retrofit

class ApigeeOldVersionRetrofitRef :
    TypeReference<Retrofit>()
