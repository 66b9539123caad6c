/*
 * Holds no state and fills the view model slot of TooltipActivity's base class.
 */
package com.solretia.weenergies.screens.tooltip

import com.solretia.weenergies.base.BaseViewModel

class TooltipViewModel:BaseViewModel<TooltipViewModel>() {
}
