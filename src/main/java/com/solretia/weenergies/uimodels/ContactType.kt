/*
 * Distinguishes the two contact kinds, phone and email, as enum values.
 */
package com.solretia.weenergies.uimodels

enum class ContactType {
  PHONE, EMAIL
}
