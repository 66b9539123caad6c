/*
 * Type token for Context, kept past erasure by this subclass.
 */
package com.solretia.weenergies

import android.content.Context
import org.kodein.di.TypeReference

class ApigeeClientContextRef :
    TypeReference<Context>()
