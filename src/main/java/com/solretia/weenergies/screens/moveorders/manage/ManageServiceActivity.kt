/*
 * Shows four service options (move, start, stop, and new construction or upgrades) as collapsible
 * sections, and lets the user go to an in-app flow or to a web page from each one. setViewBindings
 * copies the binding's views into fields and sends every click to the view model. onCreate then
 * subscribes to the view model's live values and its navigator events. The live values gray out
 * disabled options, swap restricted and unrestricted bodies and fill in texts; the navigator
 * events expand one section, show dialogs or start other screens. Web links pass through shared
 * state: a button stores its link in urlService and asks the view model for confirmation, and the
 * NavigatorServiceOnlineScreen event later opens that link and clears it.
 */
package com.solretia.weenergies.screens.moveorders.manage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityMoveOrdersManageServiceBinding
import com.solretia.weenergies.screens.increaseaccess.IncreaseAccessActivity
import com.solretia.weenergies.screens.moveorders.moveservice.MoveServiceActivity
import com.solretia.weenergies.screens.moveorders.startservice.StartServiceActivity
import com.solretia.weenergies.screens.moveorders.stopservice.StopServiceActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.ConfirmationDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class ManageServiceActivity : BaseMvvmActivity<ManageServiceViewModel>() {

    /**
     * Resolved from Kodein through the binding that configureKodein registers with
     * ManageServiceViewModelBinding as the factory.
     */
    override val viewModel by instance<ManageServiceViewModel>()

    /**
     * Description text inside each expandable section; setupLinks turns parts of these into
     * clickable spans, and the view model's text streams can replace them.
     */
    private lateinit var txtMoveServiceContent: TextView
    private lateinit var txtStopServiceContent: TextView
    private lateinit var txtStartServiceContent: TextView
    private lateinit var txtNewConstructionContent: TextView

    /**
     * Expanded bodies of the four sections; expandOption makes at most one of them visible at a
     * time.
     */
    private lateinit var moveServiceContent: LinearLayout
    private lateinit var startServiceContent: LinearLayout
    private lateinit var stopServiceContent: LinearLayout
    private lateinit var newConstructionContent: LinearLayout

    /**
     * Arrow beside each header; expandOption rotates it to 270 degrees when its section is open
     * and to 90 degrees when it is closed.
     */
    private lateinit var imgMoveServiceArrow: ImageView
    private lateinit var imgStopServiceArrow: ImageView
    private lateinit var imgStartServiceArrow: ImageView
    private lateinit var imgNewConstructionArrow: ImageView

    /**
     * Tappable header rows; a tap only reports to the view model, and the section opens only when
     * the matching navigator event comes back.
     */
    private lateinit var moveServiceMainContent: RelativeLayout
    private lateinit var startServiceMainContent: RelativeLayout
    private lateinit var stopServiceMainContent: RelativeLayout
    private lateinit var newConstructionMainContent: RelativeLayout

    /**
     * The move and start icons are grayed with a color filter when disabled, while the stop icon
     * gets a separate disabled drawable instead.
     */
    private lateinit var icMoveService: ImageView
    private lateinit var icStopService: ImageView
    private lateinit var icStartService: ImageView

    private lateinit var titleMoveService: TextView
    private lateinit var titleStopService: TextView
    private lateinit var titleStartService: TextView
    private lateinit var titleNewConstruction: TextView

    /**
     * Each service has an enabled button and a disabled counterpart; the disabled one is shown
     * only after the view model reports that option as not enabled, and it leads to a web link
     * instead of an in-app flow.
     */
    private lateinit var startServiceButton: Button
    private lateinit var startServiceDisabledButton: Button

    private lateinit var newConstructionButton: Button
    private lateinit var upgradeButton: Button

    private lateinit var stopServiceButton: Button
    private lateinit var moveServiceButton: Button

    private lateinit var stopServiceDisabledButton: Button
    private lateinit var moveServiceDisabledButton: Button

    /**
     * Move and stop each have a restricted body and an unrestricted body; after each emission of
     * the matching show-restricted stream, exactly one of the two is visible.
     */
    private lateinit var restrictedTxtMoveServiceContent: TextView
    private lateinit var restrictedMoveServiceContent: LinearLayout
    private lateinit var restrictedMoveServiceButton: Button
    private lateinit var restrictedTxtStopServiceContent: TextView
    private lateinit var restrictedStopServiceContent: LinearLayout
    private lateinit var restrictedStopServiceButton: Button
    private lateinit var noRestrictedMoveServiceContent: LinearLayout
    private lateinit var noRestrictedStopServiceContent: LinearLayout

    /**
     * Created lazily on the first NavigatorShowConfirmLeaveAppDialog event, so the answer
     * subscription is added to disposables only once, and the same fragment instance is reused on
     * later events.
     */
    private val confirmLeaveAppDialog by lazy {
        ConfirmationDialogFragment.newInstance(
            this,
            StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
            StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
            StringResource(R.string.leave_app_dialog_positive),
            StringResource(R.string.leave_app_dialog_negative)
        ).apply {
            // The user's answer goes back to the view model, which decides whether to raise
            // NavigatorServiceOnlineScreen and so open urlService.
            disposables += answer.subscribe { viewModel.onLaunchBrowserClick(it) }
        }
    }

    /**
     * Pending web link, written by a link button just before onConfirmDialogClick and read and
     * reset by the NavigatorServiceOnlineScreen handler; an empty value means there is nothing to
     * open.
     */
    internal var urlService: String = ""

    /**
     * NONE skips lazy's locking, so the binding must only be read from one thread, here the UI
     * thread that runs the lifecycle callbacks.
     */
    override val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityMoveOrdersManageServiceBinding.inflate(layoutInflater)
    }

    /**
     * Every lateinit field below must be assigned before onCreate reaches setupLinks and the
     * subscriptions, or reading one throws UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        txtMoveServiceContent = binding.txtMoveServiceContent
        txtStopServiceContent = binding.txtStopServiceContent
        txtStartServiceContent = binding.txtStartServiceContent
        txtNewConstructionContent = binding.txtMoveNewConstructionContent
        moveServiceContent = binding.moveServiceContent
        startServiceContent = binding.startServiceContent
        stopServiceContent = binding.stopServiceContent
        newConstructionContent = binding.newConstructionContent
        imgMoveServiceArrow = binding.imgMoveServiceArrow
        imgStopServiceArrow = binding.imgStopServiceArrow
        imgStartServiceArrow = binding.imgStartServiceArrow
        imgNewConstructionArrow = binding.imgNewConstructionArrow
        moveServiceMainContent = binding.moveServiceMainContent
        startServiceMainContent = binding.startServiceMainContent
        stopServiceMainContent = binding.stopServiceMainContent
        newConstructionMainContent = binding.newConstructionMainContent
        icMoveService = binding.icMoveService
        icStopService = binding.icStopService
        icStartService = binding.icStartService
        titleMoveService = binding.titleMoveService
        titleStopService = binding.titleStopService
        titleStartService = binding.titleStartService
        titleNewConstruction = binding.titleNewConstruction
        startServiceButton = binding.startServiceButton
        startServiceDisabledButton = binding.disabledStartServiceButton
        newConstructionButton = binding.newConstructionButton
        upgradeButton = binding.upgratesButton
        stopServiceButton = binding.stopServiceButton
        moveServiceButton = binding.moveServiceButton
        stopServiceDisabledButton = binding.disabledStopServiceButton
        moveServiceDisabledButton = binding.disabledMoveServiceButton
        restrictedTxtMoveServiceContent = binding.restrictedTxtMoveServiceContent
        restrictedMoveServiceContent = binding.restrictedMoveServiceContent
        restrictedMoveServiceButton = binding.restrictedMoveServiceButton
        restrictedTxtStopServiceContent = binding.restrictedTxtStopServiceContent
        restrictedStopServiceContent = binding.restrictedStopServiceContent
        restrictedStopServiceButton = binding.restrictedStopServiceButton
        noRestrictedMoveServiceContent = binding.noRestrictedMoveServiceContent
        noRestrictedStopServiceContent = binding.noRestrictedStopServiceContent

        // Header taps go straight to the view model; which section opens is decided by the
        // navigator subscriptions in onCreate.
        moveServiceMainContent.setOnClickListener {
            viewModel.onMoveServiceClick()
        }

        startServiceMainContent.setOnClickListener {
            viewModel.onStartServiceClick()
        }

        stopServiceMainContent.setOnClickListener {
            viewModel.onStopServiceClick()
        }

        newConstructionMainContent.setOnClickListener {
            viewModel.onNewConstructionClick()
        }

        // Each web-link button stores its own link first and then requests confirmation. Example:
        // tapping upgrade sets the upgrades link, the user confirms, and the
        // NavigatorServiceOnlineScreen handler opens it and resets urlService to empty. If two
        // buttons are tapped before that event, the later link wins.
        newConstructionButton.setOnClickListener {
            urlService = getString(R.string.move_orders_construction_link)
            viewModel.onConfirmDialogClick()
        }

        upgradeButton.setOnClickListener {
            urlService = getString(R.string.move_orders_upgrades_link)
            viewModel.onConfirmDialogClick()
        }

        startServiceDisabledButton.setOnClickListener {
            urlService = getString(R.string.move_orders_start_service_link)
            viewModel.onConfirmDialogClick()
        }

        stopServiceDisabledButton.setOnClickListener {
            urlService = getString(R.string.move_orders_stop_service_disabled)
            viewModel.onConfirmDialogClick()
        }

        moveServiceDisabledButton.setOnClickListener {
            urlService = getString(R.string.move_orders_move_service_disabled)
            viewModel.onConfirmDialogClick()
        }

        // The enabled buttons lead to the in-app flows through the NavigatorShowStopService,
        // NavigatorShowMoveService and NavigatorShowStartService events.
        stopServiceButton.setOnClickListener {
            viewModel.onStopServiceButtonClick()
        }

        moveServiceButton.setOnClickListener {
            viewModel.onMoveServiceButtonClick()
        }

        startServiceButton.setOnClickListener {
            viewModel.onStartServiceButtonClick()
        }

        // Both restricted buttons share one callback; the resulting navigator event opens
        // IncreaseAccessActivity.
        restrictedStopServiceButton.setOnClickListener {
            viewModel.onIncreaseAccessLinkClicked()
        }

        restrictedMoveServiceButton.setOnClickListener {
            viewModel.onIncreaseAccessLinkClicked()
        }

        // The safe call skips the edge-to-edge adjustment when there is no toolbar.
        getToolbar()?.adaptTopViewToEdgeToEdge()

    }

    override fun Kodein.Builder.configureKodein() {
        // This registration is what the by instance delegate for viewModel resolves against.
        bindViewModel(factory = ManageServiceViewModelBinding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupLinks()

        // If the drawable can't be loaded it is null, and the buttons show no end icon. The
        // padding of 20 is in pixels, not dp.
        val drawable: Drawable? = AppCompatResources.getDrawable(this, R.drawable.ic_leave_app)
        newConstructionButton.compoundDrawablePadding = 20
        newConstructionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        upgradeButton.compoundDrawablePadding = 20
        upgradeButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        // The shared restricted message is formatted with each option's name, so one string
        // resource serves both sections.
        restrictedTxtMoveServiceContent.text = getString(R.string.manage_services_restricted, getString(R.string.move_orders_move_service))
        restrictedTxtStopServiceContent.text = getString(R.string.manage_services_restricted, getString(R.string.move_orders_stop_service))

        // Inside run the receiver is the view model, so each text handler calls getString
        // qualified with this@ManageServiceActivity to resolve the StringResource against the
        // activity. Each stream routes a Left to onErrorSubmitted.
        viewModel.run {
            // Only a false value changes the UI; true leaves the layout's default enabled state in
            // place, and nothing here switches an option back once it has been grayed.
            liveSingle<Boolean>("Move service disabled") { isMoveServiceEnabled() }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        if (!either.b) {
                            moveServiceButton.visibility = View.GONE
                            moveServiceDisabledButton.visibility = View.VISIBLE
                            titleMoveService.setTextColor(Color.GRAY)
                            icMoveService.setColorFilter(Color.GRAY)
                        }
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }

            // The view model's text replaces the section body, including any clickable span that
            // setupLinks placed there earlier.
            liveSingle<StringResource>("Text Move Service") { getMoveServiceDisabledText() }.subscribe { eitherString ->
                when (eitherString) {
                    is Either.Right -> txtMoveServiceContent.text = this@ManageServiceActivity.getString(eitherString.b)
                    is Either.Left -> onErrorSubmitted(eitherString.a)
                }
            }

            liveSingle<Boolean>("Stop service disabled") { isStopServiceEnabled() }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        if (!either.b) {
                            stopServiceButton.visibility = View.GONE
                            stopServiceDisabledButton.visibility = View.VISIBLE
                            titleStopService.setTextColor(Color.GRAY)
                            // Stop swaps in a dedicated disabled drawable, while move and start
                            // tint their icons gray.
                            icStopService.setImageResource(R.drawable.ic_stop_service_disabled)
                        }
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }

            liveSingle<StringResource>("Text Stop Service") { getStopServiceDisabledText() }.subscribe { eitherString ->
                when (eitherString) {
                    is Either.Right -> txtStopServiceContent.text = this@ManageServiceActivity.getString(eitherString.b)
                    is Either.Left -> onErrorSubmitted(eitherString.a)
                }
            }

            liveSingle<Boolean>("Start service disabled") { isStartServiceEnabled() }.subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        if (!either.b) {
                            startServiceButton.visibility = View.GONE
                            startServiceDisabledButton.visibility = View.VISIBLE
                            titleStartService.setTextColor(Color.GRAY)
                            icStartService.setColorFilter(Color.GRAY)
                        }
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }

            liveSingle<StringResource>("Text Start Service") { getStartServiceDisabledText() }.subscribe { eitherString ->
                when (eitherString) {
                    is Either.Right -> txtStartServiceContent.text = this@ManageServiceActivity.getString(eitherString.b)
                    is Either.Left -> onErrorSubmitted(eitherString.a)
                }
            }

            live<StringResource>("new Construction label button") { textConstructionUpdateButton }.subscribe { eitherString ->
                when (eitherString) {
                    is Either.Right -> newConstructionButton.text = this@ManageServiceActivity.getString(eitherString.b)
                    is Either.Left -> onErrorSubmitted(eitherString.a)
                }
            }

            // The Int is applied directly as a visibility, so the view model must emit one of
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            live<Int>("Button Upgrade visibility") { visibilityUpdateButton }.subscribe { eitherVisibility ->
                when (eitherVisibility) {
                    is Either.Right -> upgradeButton.visibility = eitherVisibility.b
                    is Either.Left -> onErrorSubmitted(eitherVisibility.a)
                }
            }

            live<StringResource>("New Construction Or Upgrades text") { getTextNewConstructionOrUpgrades() }.subscribe { eitherString ->
                when (eitherString) {
                    is Either.Right -> txtNewConstructionContent.text = this@ManageServiceActivity.getString(eitherString.b)
                    is Either.Left -> onErrorSubmitted(eitherString.a)
                }
            }

            // Unlike the enabled flags, this stream toggles in both directions, so later emissions
            // can restore the unrestricted body.
            live<Boolean>("Show move service restricted body") { showMoveServiceRestrictedContent }.subscribe { eitherShowRestricted ->
                when (eitherShowRestricted) {
                    is Either.Right -> {
                        if (eitherShowRestricted.b) {
                            restrictedMoveServiceContent.visibility = View.VISIBLE
                            noRestrictedMoveServiceContent.visibility = View.GONE
                        } else {
                            restrictedMoveServiceContent.visibility = View.GONE
                            noRestrictedMoveServiceContent.visibility = View.VISIBLE
                        }
                    }
                    is Either.Left -> onErrorSubmitted(eitherShowRestricted.a)
                }
            }

            live<Boolean>("Show stop service restricted body") { showStopServiceRestrictedContent }.subscribe { eitherShowRestricted ->
                when (eitherShowRestricted) {
                    is Either.Right -> {
                        if (eitherShowRestricted.b) {
                            restrictedStopServiceContent.visibility = View.VISIBLE
                            noRestrictedStopServiceContent.visibility = View.GONE
                        } else {
                            restrictedStopServiceContent.visibility = View.GONE
                            noRestrictedStopServiceContent.visibility = View.VISIBLE
                        }
                    }
                    is Either.Left -> onErrorSubmitted(eitherShowRestricted.a)
                }
            }

            // Every expand event calls expandOption(true, …), which collapses all four sections
            // first, so opening one closes the others.
            navigator.live(NavigatorMoveService).subscribe { eitherExpand ->
                when (eitherExpand) {
                    is Either.Right -> expandOption(true, moveServiceContent, imgMoveServiceArrow, titleMoveService)
                    is Either.Left -> onErrorSubmitted(eitherExpand.a)
                }
            }
            navigator.live(NavigatorStartService).subscribe { eitherExpand ->
                when (eitherExpand) {
                    is Either.Right -> expandOption(true, startServiceContent, imgStartServiceArrow, titleStartService)
                    is Either.Left -> onErrorSubmitted(eitherExpand.a)
                }
            }
            navigator.live(NavigatorStopService).subscribe { eitherExpand ->
                when (eitherExpand) {
                    is Either.Right -> expandOption(true, stopServiceContent, imgStopServiceArrow, titleStopService)
                    is Either.Left -> onErrorSubmitted(eitherExpand.a)
                }
            }
            navigator.live(NavigatorNewConstruction).subscribe { eitherExpand ->
                when (eitherExpand) {
                    is Either.Right -> expandOption(true, newConstructionContent, imgNewConstructionArrow, titleNewConstruction)
                    is Either.Left -> onErrorSubmitted(eitherExpand.a)
                }
            }
            // A new dialog is built for each event from the emitted phone number and shown without
            // a tag.
            navigator.live(NavigatorLaunchPhoneNumberScreen).subscribe { eitherPhoneNumber ->
                when (eitherPhoneNumber) {
                    is Either.Right -> CallSupportDialogFragment(eitherPhoneNumber.b).show(supportFragmentManager, null)
                    is Either.Left -> onErrorSubmitted(eitherPhoneNumber.a)
                }
            }
            // The link is cleared right after launch, so a repeated event without a new button tap
            // opens nothing. If no link was stored, the event is ignored.
            navigator.live(NavigatorServiceOnlineScreen).subscribe { eitherLaunch ->
                when (eitherLaunch) {
                    is Either.Right -> {
                        if (urlService.isNotEmpty()) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlService)))
                            urlService = ""
                        }
                    }
                    is Either.Left -> onErrorSubmitted(eitherLaunch.a)
                }
            }
            // The lazy dialog is created here on the first event, which also attaches its answer
            // subscription.
            navigator.live(NavigatorShowConfirmLeaveAppDialog).subscribe { eitherShw ->
                when (eitherShw) {
                    is Either.Right -> confirmLeaveAppDialog.show(supportFragmentManager, "Launch Browser")
                    is Either.Left -> onErrorSubmitted(eitherShw.a)
                }
            }
            navigator.live(NavigatorShowStopService).subscribe { eitherLaunch ->
                when (eitherLaunch) {
                    is Either.Right -> StopServiceActivity.start(this@ManageServiceActivity)
                    is Either.Left -> onErrorSubmitted(eitherLaunch.a)
                }
            }
            navigator.live(NavigatorShowMoveService).subscribe { eitherLaunch ->
                when (eitherLaunch) {
                    is Either.Right -> MoveServiceActivity.start(this@ManageServiceActivity)
                    is Either.Left -> onErrorSubmitted(eitherLaunch.a)
                }
            }
            navigator.live(NavigatorShowStartService).subscribe { eitherLaunch ->
                when (eitherLaunch) {
                    is Either.Right -> StartServiceActivity.start(this@ManageServiceActivity)
                    is Either.Left -> onErrorSubmitted(eitherLaunch.a)
                }
            }
            // The null argument passes no extra input to the increase-access screen.
            navigator.live(NavigatorShowIncreaseAccessScreen).subscribe { eitherLaunch ->
                when (eitherLaunch) {
                    is Either.Right -> IncreaseAccessActivity.start(this@ManageServiceActivity, null)
                    is Either.Left -> onErrorSubmitted(eitherLaunch.a)
                }
            }

        }
    }

    /**
     * Makes the move_our_service phrase inside each formatted description tappable. throttle wraps
     * each tap so that rapid repeat taps are limited before they reach the view model.
     */
    private fun setupLinks() {
        //MoveService
        txtMoveServiceContent.setClickableSpan(
            StringResource(R.string.move_orders_move_services_content, getString(R.string.move_orders_move_our_service)),
            R.string.move_orders_move_our_service,
            { throttle { viewModel.onMoveServiceButtonClick() } }
        )

        txtStartServiceContent.setClickableSpan(
            StringResource(R.string.move_orders_start_service_content, getString(R.string.move_orders_move_our_service)),
            R.string.move_orders_move_our_service,
            { throttle { viewModel.onMoveServiceButtonClick() } }
        )
    }

    /**
     * Resets all four sections to collapsed, with regular font, arrows at 90 degrees and bodies
     * gone. It is called only from the expand branch of expandOption.
     */
    private fun collapseAll() {
        expandOption(false, moveServiceContent, imgMoveServiceArrow, titleMoveService)
        expandOption(false, startServiceContent, imgStartServiceArrow, titleStartService)
        expandOption(false, stopServiceContent, imgStopServiceArrow, titleStopService)
        expandOption(false, newConstructionContent, imgNewConstructionArrow, titleNewConstruction)
    }

    /**
     * For expand, everything is collapsed first and only then is this section styled as open, so
     * the target is never reset after being opened. The !! throws if the font resource can't be
     * loaded.
     */
    private fun expandOption(expand: Boolean, content: LinearLayout, view: ImageView, title: TextView) {
        if (expand) {
            collapseAll()
            title.typeface = ResourcesCompat.getFont(this, R.font.roboto_bold)!!
            view.rotation = 270.0F
            content.visibility = View.VISIBLE
        } else {
            title.typeface = ResourcesCompat.getFont(this, R.font.roboto)!!
            view.rotation = 90.0F
            content.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Starts this screen from any Context. The intent adds no flags, so a context that is not
         * an activity may need a new-task flag for startActivity to succeed.
         */
        fun start(context: Context) {
            val intent = Intent(context, ManageServiceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
