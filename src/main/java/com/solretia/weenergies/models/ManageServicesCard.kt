/*
 * Singleton ManageServiceCard; it inherits its parent's limit of two defers.
 */
package com.solretia.weenergies.models

object ManageServicesCard : ManageServiceCard("")
