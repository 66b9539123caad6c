/*
 * Kodein type token that captures BillDetailViewModel's full generic type for dependency lookups.
 */
package com.solretia.weenergies.screens.billdetails

import org.kodein.di.TypeReference

class BillDetailViewModelType : TypeReference<BillDetailViewModel>()
