/*
 * Holds direct references to the views of the fragment_move_service_request_submitted layout, so
 * calling code can reach each one without doing its own lookups. Instances come only from bind,
 * because the constructor is private. The inflate overloads inflate the layout, optionally attach
 * it to a parent, and then hand the root to bind. bind looks up every required id under the root
 * in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name; otherwise it passes all found views to the constructor. The progress_bar view is wrapped
 * in its own MoveOrdersProgressBinding, and every field is final, so one binding stays tied to one
 * inflated view tree.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Each public field points at a view inside the tree returned by getRoot. None of them is null
 * once construction succeeds, because bind throws rather than build a binding with a missing view.
 */
public final class FragmentMoveServiceRequestSubmittedBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
     * the root view to that class before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final ConstraintLayout confirmationDetails;

    @NonNull
    public final TextView confirmationDetailsAll;

    @NonNull
    public final TextView confirmationDetailsStartElectricAcNm;

    @NonNull
    public final TextView confirmationDetailsStopElectricAcNm;

    @NonNull
    public final HtmlTextView confirmationDetailsStopNotMarried;

    @NonNull
    public final TextView confirmationDetailsTitle;

    @NonNull
    public final HtmlTextView fragmentSubtitle;

    @NonNull
    public final TextView fragmentTitleSetup;

    @NonNull
    public final ImageView iconConfirm;

    @NonNull
    public final ImageView imageStartService;

    @NonNull
    public final ImageView imageStopService;

    @NonNull
    public final Button mainCta;

    /**
     * Holds the nested binding built from the progress_bar view, not the view object itself, so
     * that included part of the screen is reached through this binding's own fields.
     */
    @NonNull
    public final MoveOrdersProgressBinding progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView startDateDay;

    @NonNull
    public final ConstraintLayout startService;

    @NonNull
    public final TextView startServiceContainerTitle;

    @NonNull
    public final ConstraintLayout startServiceDate;

    @NonNull
    public final TextView startServiceDateDayNumber;

    @NonNull
    public final TextView startServiceDateMonth;

    @NonNull
    public final HtmlTextView startServiceInfoMessage;

    @NonNull
    public final TextView stopDateDay;

    @NonNull
    public final ConstraintLayout stopService;

    @NonNull
    public final TextView stopServiceContainerTitle;

    @NonNull
    public final ConstraintLayout stopServiceDate;

    @NonNull
    public final TextView stopServiceDateDayNumber;

    @NonNull
    public final TextView stopServiceDateMonth;

    @NonNull
    public final HtmlTextView stopServiceInfoMessage;

    @NonNull
    public final WecToolbar toolbar;

    /**
     * Only bind calls this, passing the views in the same order as these parameters. Many
     * neighbouring parameters share the type TextView or ConstraintLayout, so a swap in either
     * list would still compile but would point fields at the wrong views.
     */
    private FragmentMoveServiceRequestSubmittedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView alertIcon, @NonNull TextView bottomText,
            @NonNull ConstraintLayout confirmationDetails, @NonNull TextView confirmationDetailsAll,
            @NonNull TextView confirmationDetailsStartElectricAcNm,
            @NonNull TextView confirmationDetailsStopElectricAcNm,
            @NonNull HtmlTextView confirmationDetailsStopNotMarried,
            @NonNull TextView confirmationDetailsTitle, @NonNull HtmlTextView fragmentSubtitle,
            @NonNull TextView fragmentTitleSetup, @NonNull ImageView iconConfirm,
            @NonNull ImageView imageStartService, @NonNull ImageView imageStopService,
            @NonNull Button mainCta, @NonNull MoveOrdersProgressBinding progressBar,
            @NonNull ScrollView scrollView, @NonNull TextView startDateDay,
            @NonNull ConstraintLayout startService,
            @NonNull TextView startServiceContainerTitle, @NonNull ConstraintLayout startServiceDate,
            @NonNull TextView startServiceDateDayNumber, @NonNull TextView startServiceDateMonth,
            @NonNull HtmlTextView startServiceInfoMessage, @NonNull TextView stopDateDay,
            @NonNull ConstraintLayout stopService, @NonNull TextView stopServiceContainerTitle,
            @NonNull ConstraintLayout stopServiceDate,
            @NonNull TextView stopServiceDateDayNumber, @NonNull TextView stopServiceDateMonth,
            @NonNull HtmlTextView stopServiceInfoMessage, @NonNull WecToolbar toolbar) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.bottomText = bottomText;
        this.confirmationDetails = confirmationDetails;
        this.confirmationDetailsAll = confirmationDetailsAll;
        this.confirmationDetailsStartElectricAcNm = confirmationDetailsStartElectricAcNm;
        this.confirmationDetailsStopElectricAcNm = confirmationDetailsStopElectricAcNm;
        this.confirmationDetailsStopNotMarried = confirmationDetailsStopNotMarried;
        this.confirmationDetailsTitle = confirmationDetailsTitle;
        this.fragmentSubtitle = fragmentSubtitle;
        this.fragmentTitleSetup = fragmentTitleSetup;
        this.iconConfirm = iconConfirm;
        this.imageStartService = imageStartService;
        this.imageStopService = imageStopService;
        this.mainCta = mainCta;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.startDateDay = startDateDay;
        this.startService = startService;
        this.startServiceContainerTitle = startServiceContainerTitle;
        this.startServiceDate = startServiceDate;
        this.startServiceDateDayNumber = startServiceDateDayNumber;
        this.startServiceDateMonth = startServiceDateMonth;
        this.startServiceInfoMessage = startServiceInfoMessage;
        this.stopDateDay = stopDateDay;
        this.stopService = stopService;
        this.stopServiceContainerTitle = stopServiceContainerTitle;
        this.stopServiceDate = stopServiceDate;
        this.stopServiceDateDayNumber = stopServiceDateDayNumber;
        this.stopServiceDateMonth = stopServiceDateMonth;
        this.stopServiceInfoMessage = stopServiceInfoMessage;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object that was given to bind, already cast to ConstraintLayout, so callers
     * get the layout's top view without a cast of their own.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, LayoutInflater cannot build
     * LayoutParams for the root, so the root's layout_* attributes from the XML are not applied
     * until some container adds the view.
     */
    @NonNull
    public static FragmentMoveServiceRequestSubmittedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the view is handed straight to
     * parent.addView. With false, parent only supplies LayoutParams and may be null.
     */
    @NonNull
    public static FragmentMoveServiceRequestSubmittedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from
        // parent's type for the root's layout attributes without attaching it. With true,
        // LayoutInflater would return parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_move_service_request_submitted, parent, false);
        // Attaching happens before bind runs, so the view is already a child of parent when the id
        // lookups start.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view passed here is always the inflated layout root, whichever branch ran above,
        // because of the false argument to inflate.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as it came from this layout. rootView must
     * be a ConstraintLayout; otherwise the cast in the final constructor call throws
     * ClassCastException, but only after every lookup has succeeded.
     */
    @NonNull
    public static FragmentMoveServiceRequestSubmittedBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // id is set before each lookup, so on a break it names exactly the view that was not
            // found. For example, if alert_icon is found but bottom_text is not, id stays
            // R.id.bottom_text and none of the later ids are ever searched.
            id = R.id.alert_icon;
            // findChildViewById is generic, and its result is cast to the declared local type on
            // assignment. If a view with this id exists but is of another class, this line throws
            // ClassCastException instead of producing null.
            ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.bottom_text;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.confirmation_details;
            ConstraintLayout confirmationDetails = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDetails == null) {
                break missingId;
            }

            id = R.id.confirmation_details_all;
            TextView confirmationDetailsAll = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDetailsAll == null) {
                break missingId;
            }

            id = R.id.confirmation_details_start_electric_ac_nm;
            TextView confirmationDetailsStartElectricAcNm = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDetailsStartElectricAcNm == null) {
                break missingId;
            }

            id = R.id.confirmation_details_stop_electric_ac_nm;
            TextView confirmationDetailsStopElectricAcNm = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDetailsStopElectricAcNm == null) {
                break missingId;
            }

            id = R.id.confirmation_details_stop_not_married;
            HtmlTextView confirmationDetailsStopNotMarried = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDetailsStopNotMarried == null) {
                break missingId;
            }

            id = R.id.confirmation_details_title;
            TextView confirmationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDetailsTitle == null) {
                break missingId;
            }

            id = R.id.fragment_subtitle;
            HtmlTextView fragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_title_setup;
            TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTitleSetup == null) {
                break missingId;
            }

            id = R.id.icon_confirm;
            ImageView iconConfirm = ViewBindings.findChildViewById(rootView, id);
            if (iconConfirm == null) {
                break missingId;
            }

            id = R.id.image_start_service;
            ImageView imageStartService = ViewBindings.findChildViewById(rootView, id);
            if (imageStartService == null) {
                break missingId;
            }

            id = R.id.image_stop_service;
            ImageView imageStopService = ViewBindings.findChildViewById(rootView, id);
            if (imageStopService == null) {
                break missingId;
            }

            id = R.id.main_cta;
            Button mainCta = ViewBindings.findChildViewById(rootView, id);
            if (mainCta == null) {
                break missingId;
            }

            // Looked up as a plain View, because only the nested binding needs it and no field
            // keeps the raw view.
            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The nested bind runs at once, before any of the later ids are checked. What is kept
            // is the local binding, which fills the progressBar field.
            MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.start_date_day;
            TextView startDateDay = ViewBindings.findChildViewById(rootView, id);
            if (startDateDay == null) {
                break missingId;
            }

            id = R.id.start_service;
            ConstraintLayout startService = ViewBindings.findChildViewById(rootView, id);
            if (startService == null) {
                break missingId;
            }

            id = R.id.start_service_container_title;
            TextView startServiceContainerTitle = ViewBindings.findChildViewById(rootView, id);
            if (startServiceContainerTitle == null) {
                break missingId;
            }

            id = R.id.start_service_date;
            ConstraintLayout startServiceDate = ViewBindings.findChildViewById(rootView, id);
            if (startServiceDate == null) {
                break missingId;
            }

            id = R.id.start_service_date_day_number;
            TextView startServiceDateDayNumber = ViewBindings.findChildViewById(rootView, id);
            if (startServiceDateDayNumber == null) {
                break missingId;
            }

            id = R.id.start_service_date_month;
            TextView startServiceDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (startServiceDateMonth == null) {
                break missingId;
            }

            id = R.id.start_service_info_message;
            HtmlTextView startServiceInfoMessage = ViewBindings.findChildViewById(rootView, id);
            if (startServiceInfoMessage == null) {
                break missingId;
            }

            id = R.id.stop_date_day;
            TextView stopDateDay = ViewBindings.findChildViewById(rootView, id);
            if (stopDateDay == null) {
                break missingId;
            }

            id = R.id.stop_service;
            ConstraintLayout stopService = ViewBindings.findChildViewById(rootView, id);
            if (stopService == null) {
                break missingId;
            }

            id = R.id.stop_service_container_title;
            TextView stopServiceContainerTitle = ViewBindings.findChildViewById(rootView, id);
            if (stopServiceContainerTitle == null) {
                break missingId;
            }

            id = R.id.stop_service_date;
            ConstraintLayout stopServiceDate = ViewBindings.findChildViewById(rootView, id);
            if (stopServiceDate == null) {
                break missingId;
            }

            id = R.id.stop_service_date_day_number;
            TextView stopServiceDateDayNumber = ViewBindings.findChildViewById(rootView, id);
            if (stopServiceDateDayNumber == null) {
                break missingId;
            }

            id = R.id.stop_service_date_month;
            TextView stopServiceDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (stopServiceDateMonth == null) {
                break missingId;
            }

            id = R.id.stop_service_info_message;
            HtmlTextView stopServiceInfoMessage = ViewBindings.findChildViewById(rootView, id);
            if (stopServiceInfoMessage == null) {
                break missingId;
            }

            // Toolbar is the last lookup. Reaching the return below means every id in the block
            // was found.
            id = R.id.toolbar;
            WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All views are non-null at this point. The argument order mirrors the constructor's
            // parameter list, with the nested binding, not the raw progress_bar view, in the
            // progressBar slot.
            return new FragmentMoveServiceRequestSubmittedBinding((ConstraintLayout) rootView, alertIcon,
                    bottomText, confirmationDetails, confirmationDetailsAll,
                    confirmationDetailsStartElectricAcNm, confirmationDetailsStopElectricAcNm,
                    confirmationDetailsStopNotMarried, confirmationDetailsTitle, fragmentSubtitle,
                    fragmentTitleSetup, iconConfirm, imageStartService, imageStopService, mainCta,
                    binding_progressBar, scrollView, startDateDay, startService,
                    startServiceContainerTitle, startServiceDate, startServiceDateDayNumber,
                    startServiceDateMonth, startServiceInfoMessage, stopDateDay, stopService,
                    stopServiceContainerTitle, stopServiceDate, stopServiceDateDayNumber,
                    stopServiceDateMonth, stopServiceInfoMessage, toolbar);
        }
        // Each id comes from R, so getResourceName resolves it to the full "package:type/entry"
        // form, for example "com.solretia.weenergies:id/toolbar" when the toolbar is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException with the message "Missing required
        // view with ID: " followed by the resource name. Only the first missing id in the lookup
        // order appears, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
