/*
 * Subclassing TypeReference keeps the BillService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.BillService

import org.kodein.di.TypeReference

class SingletonBillService : TypeReference<BillService>()
