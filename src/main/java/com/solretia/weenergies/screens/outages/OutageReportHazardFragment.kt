/*
 * Drives the hazard step of an outage report. The user picks hazards and attaches photos from the
 * gallery or the camera. Each list and flag comes from a view model stream, wrapped in a
 * PublisherLiveData and cached under a key by getOrPut; Right values update the views and Left
 * values go to onErrorSubmitted. Taps go to the view model. It answers with navigator events, and
 * the fragment turns those into permission checks, dialogs and activity launches whose results it
 * reports back. The views assigned in setViewBindings and the launchers registered in
 * setUpLaunchers must exist before onViewCreated subscribes, or the lateinit reads throw.
 */
package com.solretia.weenergies.screens.outages

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentOutageReportHazardBinding
import com.solretia.weenergies.uimodels.OutageMedia
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.PermissionsDialogFragment
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

class OutageReportHazardFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_outage_report_hazard
    /**
     * Bound from requireView(), so the binding can only be read once the fragment's view exists.
     */
    override val binding: FragmentOutageReportHazardBinding by FragmentViewBindingProperty {
        FragmentOutageReportHazardBinding.bind(requireView())
    }
    override val viewModel: ReportOutageViewModel by instance()

    /**
     * Progress bar steps; onViewCreated fixes their states for this screen.
     */
    lateinit var progressOne: View
    lateinit var progressOneText: TextView
    lateinit var progressTwo: View
    lateinit var progressTwoText: TextView
    lateinit var progressThree: View
    lateinit var progressThreeText: TextView

    lateinit var hazardList: RecyclerView
    lateinit var mediaFileList: RecyclerView
    lateinit var errorPermissions: TextView
    /**
     * Visibility comes straight from the view model as an Int such as View.VISIBLE or View.GONE.
     */
    protected lateinit var downedWireTip: TextView

    lateinit var primaryCta: View
    lateinit var cancelButton: View

    override fun shouldRegisterForActivityResult(): Boolean = true

    private lateinit var hazardAdapter: OutageHazardAdapter
    private lateinit var mediaAdapter: OutageMediaAdapter
    /**
     * Assigned only in setUpLaunchers; launching before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var cameraCaptureLauncher: ActivityResultLauncher<Intent>


    /**
     * Copies the binding's views into the lateinit fields and wires the three click handlers,
     * which onViewCreated relies on.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText
        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText
        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText
        hazardList = binding.outageHazardList
        mediaFileList = binding.outageMediaList
        errorPermissions = binding.errorPermissions
        downedWireTip = binding.outageHazardDownedLineTip
        primaryCta = binding.primaryCta
        cancelButton = binding.toolbarCancel


        primaryCta.setOnClickListener {
            onButtonClick()
        }

        cancelButton.setOnClickListener {
            onCancelClick()
        }

        errorPermissions.setOnClickListener {
            onSettingsClick()
        }

        // Pads the toolbar and the bottom button for edge-to-edge insets, so neither sits under
        // the system bars.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Steps one and two are activated and three is not, and only step two's label is enabled,
        // which marks this as the second of three steps.
        progressOne.setActivated(true)
        progressOneText.isEnabled = false

        progressTwo.setActivated(true)
        progressTwoText.isEnabled = true

        progressThree.setActivated(false)
        progressThreeText.isEnabled = false

        hazardAdapter = OutageHazardAdapter(::onHazardClicked)
        hazardList.adapter = hazardAdapter

        // The media adapter gets the view model itself rather than a callback.
        mediaAdapter = OutageMediaAdapter(viewModel)

        mediaFileList.adapter = mediaAdapter

        // Launchers are registered before the navigator subscriptions below, since those can
        // launch them.
        setUpLaunchers()

        // getOrPut keeps one LiveData per key in the view model, so a recreated view reuses it,
        // and Flowable.defer reads viewModel.hazardList only on subscription; the cast restores
        // the element type that getOrPut does not carry.
        subscribe(
            liveData = viewModel.getOrPut("Hazard list") {
                PublisherLiveData(
                    Flowable.defer { viewModel.hazardList }
                )
            } as PublisherLiveData<Either<UIError, List<ReportOutageViewModel.UIHazardItem>>>
        ) { result ->
            when (result) {
                is Either.Right -> hazardAdapter.submitList(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(
            liveData = viewModel.getOrPut("Media list") {
                PublisherLiveData(
                    Flowable.defer { viewModel.mediaList }
                )
            } as PublisherLiveData<Either<UIError, List<OutageMedia>>>
        ) { result ->
            when (result) {
                is Either.Right -> {
                    mediaAdapter.submitList(result.b)
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(
            liveData = viewModel.getOrPut("Downed Wire Safety tip") {
                PublisherLiveData(
                    Flowable.defer { viewModel.downedWireSafetyTipVisibility }
                )
            } as PublisherLiveData<Either<UIError, Int>>
        ) { result ->
            when (result) {
                is Either.Right -> downedWireTip.visibility = result.b
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        // The flag drives both the settings-link label and the media adapter through
        // changeErrorPermissionsState.
        subscribe(
            liveData = viewModel.getOrPut("Permission Error visibility") {
                PublisherLiveData(
                    Flowable.defer { viewModel.permissionErrorVisible }
                )
            } as PublisherLiveData<Either<UIError, Boolean>>
        ) { result ->
            when (result) {
                is Either.Right -> changeErrorPermissionsState(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        // Asks the system photo picker for images only; the chosen item comes back through
        // galleryLauncher.
        subscribe(viewModel.navigator.live { launchPhotoPicker }) { result ->
            when (result) {
                is Either.Right -> {
                    galleryLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        // The view model only triggers the check; the rationale flag and grant status gathered in
        // hasGrantedPermissions let it decide the next step.
        subscribe(viewModel.navigator.live { validateCamera }) { result ->
            when (result) {
                is Either.Right -> hasGrantedPermissions()
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(viewModel.navigator.live { launchCameraCapture }) { result ->
            when (result) {
                is Either.Right -> launchCameraIntent()
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(viewModel.navigator.live { showCameraDialog }) { result ->
            when (result) {
                is Either.Right -> showCameraDialog()
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        subscribe(viewModel.navigator.live { showCameraSettingsDialog }) { result ->
            when (result) {
                is Either.Right -> showCameraSettingsDialog()
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        // Opens the gallery-or-camera chooser, whose answer goes back through onHazardMediaChoice.
        subscribe(viewModel.navigator.live { showMediaChooserDialog }) { result ->
            when (result) {
                is Either.Right -> openPhotoChooser()
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    private fun onSettingsClick() {
        openAppSettings()
    }

    /**
     * Both buttons go through throttle, so repeated taps don't each reach the view model.
     */
    private fun onCancelClick() = throttle { viewModel.cancel() }
    /**
     * This screen always confirms with the ALL_LIGHTS report type.
     */
    private fun onButtonClick() = throttle { viewModel.confirmOutageClick(ConfirmationReportType.ALL_LIGHTS) }

    private fun hasGrantedPermissions() {
        // shouldShowRequestPermissionRationale exists only from API 23; below that permissions are
        // granted at install, so false is passed.
        val shouldShowRequestRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        } else {
            false
        }
        viewModel.onCameraClick(shouldShowRequestRationale, getPermissionStatus())
    }

    /**
     * Maps the camera grant to Permission.CAMERA, and anything else, including denied, to
     * Permission.NONE.
     */
    private fun getPermissionStatus(): Permission {
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            Permission.CAMERA
        } else {
            Permission.NONE
        }
    }

    private fun requestPermissions() {
        // The request goes through the activity with request code 99, so the system result is
        // delivered to the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(android.Manifest.permission.CAMERA),
            99
        )
    }

    /**
     * Explains camera use before the system prompt; only a positive answer calls
     * requestPermissions, and "Not now" does nothing.
     */
    private fun showCameraDialog() {
        val permissionDialog = PermissionsDialogFragment.newInstance(
            requireActivity().applicationContext,
            StringResource(R.string.outage_allow_camera_access_title),
            StringResource(
                R.string.outage_allow_camera_access_description,
                StringResource(R.string.company_name_short)
            ),
            StringResource(R.string.general_continue),
            StringResource(R.string.outage_option_not_now),
            R.drawable.ic_camera_gray_light
        )
        val answer = permissionDialog.answer.subscribe {
            if (it) requestPermissions()
        }
        // Kept in disposables so the answer subscription is disposed with the fragment's others.
        disposables += answer
        permissionDialog.show(childFragmentManager, "Permission Camera")
    }

    /**
     * Shown when the system prompt can no longer help; a positive answer sends the user to the
     * app's settings page.
     */
    private fun showCameraSettingsDialog() {
        val permissionDialog = PermissionsDialogFragment.newInstance(
            requireActivity().applicationContext,
            StringResource(R.string.outage_settings_permission_title),
            StringResource(
                R.string.outage_settings_permission_camera_description,
                StringResource(R.string.company_name_short)
            ),
            StringResource(R.string.settings_app_tour_status),
            StringResource(R.string.outage_option_not_now),
            R.drawable.ic_camera
        )
        val answer = permissionDialog.answer.subscribe {
            if (it) openAppSettings()
        }
        disposables += answer
        permissionDialog.show(childFragmentManager, "Settings Camera")
    }

    private fun openAppSettings() {
        // A "package:" URI with this app's package name opens the system details screen for this
        // app.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    private fun openPhotoChooser() {
        // Shown on the parent fragment manager, and subscribed just after show; each choice is
        // forwarded to onHazardMediaChoice.
        val hazardMediaDialog = HazardMediaChooserDialogFragment()
        hazardMediaDialog.show(parentFragmentManager, "hazardMediaDialog")
        val answer = hazardMediaDialog.getHazardMediaChoice()
            .subscribe { choice -> viewModel.onHazardMediaChoice(choice) }
        disposables += answer
    }

    private fun launchCameraIntent() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles image capture, and then nothing is
        // launched.
        cameraIntent.resolveActivity(requireActivity().packageManager)?.also {
            // The camera writes the full-size image to this view-model-owned URI via EXTRA_OUTPUT,
            // which is why the capture callback needs no returned data.
            val photoURI: Uri = viewModel.emptyFileUri
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            cameraCaptureLauncher.launch(cameraIntent)
        }
    }

    /**
     * Toggles the settings-link label between VISIBLE and GONE and tells the adapter the same
     * flag. notifyDataSetChanged then redraws every row, since the adapter's own list has not
     * changed.
     */
    private fun changeErrorPermissionsState(visible: Boolean) {
        if (visible) {
            errorPermissions.visibility = View.VISIBLE
        } else {
            errorPermissions.visibility = View.GONE
        }
        mediaAdapter.changeErrorPermissionsState(visible)
        mediaFileList.adapter?.notifyDataSetChanged()
    }

    /**
     * Passed to the hazard adapter; only the wrapped hazard reaches the view model.
     */
    internal fun onHazardClicked(hazardItem: ReportOutageViewModel.UIHazardItem) {
        viewModel.onHazardSelected(hazardItem.hazard)
    }

    /**
     * registerForActivityResult must run before the fragment is started; onViewCreated satisfies
     * that. The picker returns null on cancel, and that null is passed on unchanged.
     */
    private fun setUpLaunchers() {
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                viewModel.onGalleryItemSelected(uri, requireContext().contentResolver)
            }

        // Only RESULT_OK reports a capture, so a cancelled camera leaves the media list untouched.
        cameraCaptureLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // With or without a returned URI, the photo went to the output file passed to the camera
                    viewModel.onCameraCaptureSuccess(requireContext().contentResolver)
                }
            }
    }
}
