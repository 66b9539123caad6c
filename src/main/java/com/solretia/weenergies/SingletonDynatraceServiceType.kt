/*
 * Type token for the concrete DynatraceService class in Kodein bindings.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.analytics.DynatraceService
import org.kodein.di.TypeReference

class SingletonDynatraceServiceType : TypeReference<DynatraceService>()
