/*
 * Runs a landing screen with two collapsible sections, one for starting service and one for new
 * construction or upgrades. A Kodein binding supplies the view model from this activity's
 * ViewModelProvider. In onCreate the activity subscribes to the view model's streams for button
 * text, upgrade-link visibility, section text, each section's open flag and the navigator's
 * events. setViewBindings caches the views and forwards clicks to the view model. Every subscriber
 * writes to lateinit views, so setViewBindings must assign them before any emission is delivered.
 */
package com.solretia.weenergies.screens.landing.startservice

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityLandingStartServiceBinding
import com.solretia.weenergies.screens.moveorders.startservice.StartServiceActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.ConfirmationDialogFragment
import io.reactivex.Flowable
import kotlin.LazyThreadSafetyMode.NONE
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.bindings.Provider
import org.kodein.di.generic
import org.kodein.di.generic.instance

class LandingStartServiceActivity : BaseMvvmActivity<LandingStartServiceViewModel>(false) {

    override fun Kodein.Builder.configureKodein() {
        // Builds a bare view model. If wrapFactory yields null, the provider falls back to the
        // activity's default factory.
        val factory: DKodeinAware.() -> LandingStartServiceViewModel = { LandingStartServiceViewModel() }
        val owner = this@LandingStartServiceActivity
        // The view model is obtained from this activity's ViewModelProvider
        Bind(generic<LandingStartServiceViewModel>(), null, null) with Provider(
            contextType, generic<LandingStartServiceViewModel>()
        ) {
            // ViewModelProvider.get returns the instance already stored for this owner when one
            // exists, so each resolution shares one view model for the activity's lifetime.
            ViewModelProvider(owner, wrapFactory(factory) ?: owner.defaultViewModelProviderFactory)
                .get(LandingStartServiceViewModel::class)
        }
    }

    override val viewModel: LandingStartServiceViewModel by instance()

    private lateinit var startServiceText: TextView
    private lateinit var startServiceLayout: LinearLayout
    private lateinit var newConstructionLayout: LinearLayout
    private lateinit var startServiceMainLayout: RelativeLayout
    private lateinit var newConstructionMainLayout: RelativeLayout
    private lateinit var startServiceChevron: ImageView
    private lateinit var newConstructionChevron: ImageView
    private lateinit var titleStartService: TextView
    private lateinit var titleNewConstruction: TextView
    private lateinit var upgradeButton: Button
    private lateinit var newConstOrUpgradesText: TextView
    private lateinit var startServiceButton: Button
    private lateinit var newConstructionButton: Button

    /**
     * Holds the link waiting to be opened, and empty means none. A link button sets it, and the
     * launchExternalUrl handler consumes it and resets it.
     */
    private var urlService: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribe(
            viewModel.getOrPut("New Construction or Upgrades button") {
                // Flowable.defer waits until subscription to read the view model property.
                PublisherLiveData(Flowable.defer { viewModel.textConstructionUpdateButton })

            } as PublisherLiveData<Either<UIError, StringResource>>
        ) {
            when (it) {
                is Either.Right -> {
                    newConstructionButton.text = getString(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(
            viewModel.getOrPut("Upgrade visibility") {
                PublisherLiveData(Flowable.defer { viewModel.upgradeLinkVisibility })
            } as PublisherLiveData<Either<UIError, Int>>
        ) {
            when (it) {
                is Either.Right -> {
                    // The stream carries a View visibility constant, which is assigned directly.
                    upgradeButton.visibility = it.b
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(
            viewModel.getOrPut("New Construction Or Upgrades text") {
                PublisherLiveData(Flowable.defer { viewModel.textNewConstructionOrUpgrades })
            } as PublisherLiveData<Either<UIError, StringResource>>
        ){
            when(it){
                is Either.Right -> {
                    newConstOrUpgradesText.text = getString(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(
            viewModel.getOrPut("Start service open") {
                PublisherLiveData(Flowable.defer { viewModel.startServiceOpen })
            } as PublisherLiveData<Either<UIError, Boolean>>
        ) {
            // Left values in every stream go to onErrorSubmitted instead of changing the views.
            when (it) {
                is Either.Right -> {
                    // A true value collapses both sections. A false value calls expandOption with
                    // true, which expands the start-service section. For example, an emission of
                    // false collapses both sections, then bolds titleStartService, turns its
                    // chevron to 270 and shows its content.
                    if(it.b){
                        collapseAll()
                    } else {
                        expandOption(!it.b, startServiceLayout, startServiceChevron, titleStartService)
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        subscribe(
            viewModel.getOrPut("New construction or upgrades open") {
                PublisherLiveData(Flowable.defer { viewModel.newOrUpgradesOpen })
            } as PublisherLiveData<Either<UIError, Boolean>>
        ) {
            when (it) {
                is Either.Right -> {
                    // This follows the same mapping as the start-service handler: true collapses
                    // everything, and false expands the new-construction section.
                    if (it.b){
                        collapseAll()
                    } else {
                        expandOption(!it.b, newConstructionLayout, newConstructionChevron, titleNewConstruction)
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.navigator.let { switch ->
            subscribe(switch.live { showStartServiceScreen }) {
                when (it) {
                    is Either.Right -> {
                        // Each Right event from showStartServiceScreen opens StartServiceActivity
                        // from this activity.
                        StartServiceActivity.start(this, false)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            subscribe(switch.live { showLeaveAppDialog }) {
                when (it) {
                    is Either.Right -> confirmLeaveAppDialog.show(
                        supportFragmentManager, "Launch Leave App Dialog"
                    )
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            subscribe (switch.live { launchExternalUrl }){
                when (it){
                    is Either.Right -> {
                        // The URL opens only if a link button stored one since the last launch.
                        // Clearing it afterwards means a repeated event with no new click does
                        // nothing.
                        if (urlService.isNotEmpty()) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlService)))
                            urlService = ""
                        }
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    /**
     * Sets both sections to the collapsed style: regular font, chevron at 90 and content GONE.
     */
    private fun collapseAll(){
        expandOption(false, startServiceLayout, startServiceChevron, titleStartService)
        expandOption(false, newConstructionLayout, newConstructionChevron, titleNewConstruction)
    }

    /**
     * When expanding, collapseAll runs first, so the other section is always closed. Through this
     * method, at most one section is visible at a time. The expanded style is a bold font, a
     * chevron at 270 and VISIBLE content. The !! on getFont throws if the font resource cannot be
     * loaded.
     */
    private fun expandOption(expand: Boolean, content: LinearLayout, chevron: ImageView, title: TextView) {
        if (expand) {
            collapseAll()
            val font: Typeface = ResourcesCompat.getFont(this, R.font.roboto_bold)!!
            title.typeface = font
            chevron.rotation = 270.0f
            content.visibility = View.VISIBLE
        } else {
            val font: Typeface = ResourcesCompat.getFont(this, R.font.roboto)!!
            title.typeface = font
            chevron.rotation = 90.0f
            content.visibility = View.GONE
        }
    }

    /**
     * The title and message both embed the company_name_short string. Positive and negative labels
     * come from separate resources.
     */
    private val confirmLeaveAppDialog: ConfirmationDialogFragment by lazy {
        ConfirmationDialogFragment.newInstance(
            this, StringResource(
                R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)
            ), StringResource(
                R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)
            ), StringResource(R.string.leave_app_dialog_positive), StringResource(R.string.leave_app_dialog_negative)
        ).also {
            // The answer subscription is made once, when the lazy value is first created, and
            // every choice is forwarded to onLeaveAppChoice.
            it.answer.subscribe { viewModel.onLeaveAppChoice(it) }
        }
    }

    /**
     * lazy(NONE) skips synchronization, so the binding is expected to be first read on a single
     * thread.
     */
    override val binding: ActivityLandingStartServiceBinding by lazy(NONE) {
        ActivityLandingStartServiceBinding.inflate(layoutInflater)
    }

    /**
     * Each lateinit view field is assigned here from the binding. The onCreate handlers depend on
     * these fields.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        startServiceText = binding.txtStartServiceContent
        startServiceLayout = binding.startServiceContent
        newConstructionLayout = binding.newConstructionContent
        startServiceChevron = binding.imgStartServiceArrow
        newConstructionChevron = binding.imgNewConstructionArrow
        startServiceMainLayout = binding.startServiceMainContent
        newConstructionMainLayout = binding.newConstructionMainContent
        titleStartService = binding.titleStartService
        titleNewConstruction=  binding.titleNewConstruction
        startServiceButton = binding.startServiceButton
        newConstructionButton = binding.newConstructionButton
        upgradeButton = binding.upgradesButton
        newConstOrUpgradesText = binding.txtMoveNewConstructionContent

        // Tapping either section header only notifies the view model. Opening and closing happen
        // later, through the startServiceOpen and newOrUpgradesOpen streams.
        startServiceMainLayout.setOnClickListener {
            viewModel.onStartServiceClick()
        }

        newConstructionMainLayout.setOnClickListener {
            viewModel.onNewConstructionUpgradeClick()
        }

        newConstructionButton.setOnClickListener {
                // The URL is stored before onConfirmDialogClick so it is ready when the
                // launchExternalUrl event arrives after the dialog flow.
                urlService = getString(R.string.landing_start_service_construction_link)
            viewModel.onConfirmDialogClick()
        }

        upgradeButton.setOnClickListener {
            // This button stores the upgrades link, which goes through the same dialog and launch
            // path as the construction link.
            urlService = getString(R.string.landing_start_service_upgrades_link)
            viewModel.onConfirmDialogClick()
        }

        startServiceButton.setOnClickListener {
            viewModel.onStartServiceButtonClick()
        }

        // The safe call skips the edge-to-edge adjustment when there is no toolbar.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    companion object {
        /**
         * Launches this screen with a plain explicit intent and no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, LandingStartServiceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
