/*
 * Holds the latest nickname text typed on the bank name screen.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.base.BaseViewModel

class BankNameViewModel : BaseViewModel<BankNameViewModel>() {
    var nickname = ""
        private set

    fun onNicknameChanged(input: String) {
        nickname = input
    }
}
