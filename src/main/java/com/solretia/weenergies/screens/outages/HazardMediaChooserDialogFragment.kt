/*
 * Bottom sheet that lets the user choose between camera and gallery. Each tap emits the matching
 * HazardMediaChoice on a subject and then dismisses the sheet. Callers read the choice through
 * getHazardMediaChoice. They must subscribe before the user taps, because the subject does not
 * replay earlier choices.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.DialogHazardMediaChooserBinding

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HazardMediaChooserDialogFragment : BottomSheetDialogFragment() {

    /**
     * A PublishSubject delivers only to current subscribers, so a choice made before anyone
     * subscribes is lost.
     */
    private val _hazardMediaChoice: PublishSubject<HazardMediaChoice> = PublishSubject.create<HazardMediaChoice>()
    fun getHazardMediaChoice(): Observable<HazardMediaChoice> = _hazardMediaChoice

    lateinit var binding: DialogHazardMediaChooserBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_hazard_media_chooser, container, false)
            .apply {
                // The binding is assigned only here, so reading it before onCreateView throws
                // because it is lateinit.
                binding = DialogHazardMediaChooserBinding.bind(this).apply {
                    imageCamera.setOnClickListener {
                        onOpenCameraClick()
                    }
                    imageGallery.setOnClickListener {
                        onOpenGalleryClick()
                    }
                }
            }
    }

    private fun onOpenCameraClick() {
        // The choice is emitted before dismiss(), so subscribers receive it while the sheet is
        // still attached.
        _hazardMediaChoice.onNext(HazardMediaChoice.CAMERA)
        dismiss()
    }

    private fun onOpenGalleryClick() {
        _hazardMediaChoice.onNext(HazardMediaChoice.GALLERY)
        dismiss()
    }

    /**
     * Applies the app's bottom sheet theme in place of the default dialog theme.
     */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme


    companion object {
        const val TAG = "hazardMediaDialog"
    }
}
