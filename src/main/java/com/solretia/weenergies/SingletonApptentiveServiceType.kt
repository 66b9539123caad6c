/*
 * Type token for the concrete ApptentiveService class in Kodein bindings.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.analytics.ApptentiveService
import org.kodein.di.TypeReference

class SingletonApptentiveServiceType : TypeReference<ApptentiveService>()
