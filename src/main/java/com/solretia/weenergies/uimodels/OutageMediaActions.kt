/*
 * Callbacks for adding a photo, and for viewing or removing a given PhotoMedia.
 */
package com.solretia.weenergies.uimodels

interface OutageMediaActions {
    fun addPhoto()
    fun viewImage(photoMedia: PhotoMedia)
    fun removeImage(photoMedia: PhotoMedia)
}
