/*
 * Type token letting Kodein bindings and lookups key on BillService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.BillService

import org.kodein.di.TypeReference

class BillServiceTypeRef : TypeReference<BillService>()
