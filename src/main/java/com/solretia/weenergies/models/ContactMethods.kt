/*
 * Wraps the contact method list read from a nested response path; the list may be null.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class ContactMethods(@JsonPath("GetManyContactMethodsResponse/GetManyContactMethodsResult/ContactMethods/CustomerContactMethodDto") val contactMethods: List<ContactMethod>?)
