/*
 * Type token for Context, read for the Apigee base URL string.
 */
package com.solretia.weenergies

import android.content.Context
import org.kodein.di.TypeReference

class ApigeeFactoryContextRef :
    TypeReference<Context>()
