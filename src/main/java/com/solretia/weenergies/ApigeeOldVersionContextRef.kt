/*
 * Type token for Context, read for the old-version base URL.
 */
package com.solretia.weenergies

import android.content.Context
import org.kodein.di.TypeReference

class ApigeeOldVersionContextRef :
    TypeReference<Context>()
