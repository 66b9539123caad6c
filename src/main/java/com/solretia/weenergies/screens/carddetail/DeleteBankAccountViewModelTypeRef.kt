/*
 * Type token whose captured generic argument lets Kodein identify DeleteBankAccountViewModel from
 * the delete subpackage.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountViewModel
import org.kodein.di.TypeReference

class DeleteBankAccountViewModelTypeRef : TypeReference<DeleteBankAccountViewModel>()
