/*
 * Channel id and group key that the controller passes to the notification service.
 */
package com.solretia.weenergies.notifications

const val CHANNEL_DEFAULT = "Default"

const val GROUP_DEFAULT = "com.wecenergygroup.mgu.GROUP"
