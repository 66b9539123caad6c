/*
 * Maps the fragment_stop_service_review layout onto typed fields, one for each required view, so
 * calling code can fill in the review screen and react to it without its own ID lookups. Both
 * inflate overloads end in bind, which looks up thirty-eight child IDs in a fixed order and wraps
 * the progress_bar view in its own nested binding. bind then hands everything to the private
 * constructor. A single missing ID aborts the whole bind with a NullPointerException that names
 * it, so an instance exists only when every field can be filled. The root must be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Every field is final and assigned once in the constructor. The binding keeps no other state and
 * does nothing to the views beyond holding references to them.
 */
public final class FragmentStopServiceReviewBinding implements ViewBinding {
    /**
     * The layout root after bind has cast it. It stays private, and callers reach it through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of five access_instructions fields: arrow, container, divider, text and title. The
     * backup_stop_date and forwarding_address groups below repeat the same five-part pattern, and
     * each field is bound from the ID of the same name.
     */
    @NonNull
    public final ImageView accessInstructionsArrow;

    @NonNull
    public final ConstraintLayout accessInstructionsContainer;

    /**
     * Typed as plain View, so a view of any class carrying this ID passes the lookup, and only
     * View methods are available without a cast.
     */
    @NonNull
    public final View accessInstructionsDivider;

    @NonNull
    public final TextView accessInstructionsText;

    @NonNull
    public final TextView accessInstructionsTitle;

    @NonNull
    public final ImageView backupStopDateArrow;

    @NonNull
    public final ConstraintLayout backupStopDateContainer;

    @NonNull
    public final View backupStopDateDivider;

    @NonNull
    public final TextView backupStopDateText;

    @NonNull
    public final TextView backupStopDateTitle;

    /**
     * Typed as the ConstraintLayout Barrier helper rather than a plain View, so Barrier methods
     * are reachable without a cast.
     */
    @NonNull
    public final Barrier bottomBarrier;

    /**
     * A lone divider outside the five-part groups, held as a plain View like the group dividers.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView forwardingAddressArrow;

    @NonNull
    public final ConstraintLayout forwardingAddressContainer;

    @NonNull
    public final View forwardingAddressDivider;

    @NonNull
    public final TextView forwardingAddressText;

    @NonNull
    public final TextView forwardingAddressTitle;

    @NonNull
    public final Button primaryCta;

    /**
     * Holds the nested binding built from the progress_bar view, not the view itself, so callers
     * go through that binding for the views it covers.
     */
    @NonNull
    public final OutageReportProgressBinding progressBar;

    @NonNull
    public final TextView requesterAddress;

    @NonNull
    public final TextView requesterEmail;

    /**
     * The requester_information group has four fields (arrow, container, divider and title) and no
     * text field. requesterAddress, requesterEmail, requesterName and requesterPhone are separate
     * top-level lookups.
     */
    @NonNull
    public final ImageView requesterInformationArrow;

    @NonNull
    public final ConstraintLayout requesterInformationContainer;

    @NonNull
    public final View requesterInformationDivider;

    @NonNull
    public final TextView requesterInformationTitle;

    @NonNull
    public final TextView requesterName;

    @NonNull
    public final TextView requesterPhone;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The stop_date group has six fields: the usual arrow, container, divider, text and title,
     * plus stopDateMarryingText.
     */
    @NonNull
    public final ImageView stopDateArrow;

    @NonNull
    public final ConstraintLayout stopDateContainer;

    @NonNull
    public final View stopDateDivider;

    @NonNull
    public final TextView stopDateMarryingText;

    @NonNull
    public final TextView stopDateText;

    @NonNull
    public final TextView stopDateTitle;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final WecToolbar toolbar;

    @NonNull
    public final Button toolbarCancel;

    /**
     * bind is the only caller. The argument order in bind's return statement must match this
     * parameter list exactly. Many adjacent parameters share a type, such as TextView or View, so
     * a swapped pair would still compile but would put the wrong view in a field.
     */
    private FragmentStopServiceReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView accessInstructionsArrow,
            @NonNull ConstraintLayout accessInstructionsContainer,
            @NonNull View accessInstructionsDivider, @NonNull TextView accessInstructionsText,
            @NonNull TextView accessInstructionsTitle, @NonNull ImageView backupStopDateArrow,
            @NonNull ConstraintLayout backupStopDateContainer,
            @NonNull View backupStopDateDivider, @NonNull TextView backupStopDateText,
            @NonNull TextView backupStopDateTitle, @NonNull Barrier bottomBarrier,
            @NonNull View bottomDivider, @NonNull ImageView forwardingAddressArrow,
            @NonNull ConstraintLayout forwardingAddressContainer,
            @NonNull View forwardingAddressDivider, @NonNull TextView forwardingAddressText,
            @NonNull TextView forwardingAddressTitle, @NonNull Button primaryCta,
            @NonNull OutageReportProgressBinding progressBar,
            @NonNull TextView requesterAddress, @NonNull TextView requesterEmail,
            @NonNull ImageView requesterInformationArrow,
            @NonNull ConstraintLayout requesterInformationContainer,
            @NonNull View requesterInformationDivider,
            @NonNull TextView requesterInformationTitle, @NonNull TextView requesterName,
            @NonNull TextView requesterPhone, @NonNull ScrollView scrollView,
            @NonNull ImageView stopDateArrow, @NonNull ConstraintLayout stopDateContainer,
            @NonNull View stopDateDivider, @NonNull TextView stopDateMarryingText,
            @NonNull TextView stopDateText, @NonNull TextView stopDateTitle,
            @NonNull TextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
            @NonNull Button toolbarCancel) {
        this.rootView = rootView;
        this.accessInstructionsArrow = accessInstructionsArrow;
        this.accessInstructionsContainer = accessInstructionsContainer;
        this.accessInstructionsDivider = accessInstructionsDivider;
        this.accessInstructionsText = accessInstructionsText;
        this.accessInstructionsTitle = accessInstructionsTitle;
        this.backupStopDateArrow = backupStopDateArrow;
        this.backupStopDateContainer = backupStopDateContainer;
        this.backupStopDateDivider = backupStopDateDivider;
        this.backupStopDateText = backupStopDateText;
        this.backupStopDateTitle = backupStopDateTitle;
        this.bottomBarrier = bottomBarrier;
        this.bottomDivider = bottomDivider;
        this.forwardingAddressArrow = forwardingAddressArrow;
        this.forwardingAddressContainer = forwardingAddressContainer;
        this.forwardingAddressDivider = forwardingAddressDivider;
        this.forwardingAddressText = forwardingAddressText;
        this.forwardingAddressTitle = forwardingAddressTitle;
        this.primaryCta = primaryCta;
        this.progressBar = progressBar;
        this.requesterAddress = requesterAddress;
        this.requesterEmail = requesterEmail;
        this.requesterInformationArrow = requesterInformationArrow;
        this.requesterInformationContainer = requesterInformationContainer;
        this.requesterInformationDivider = requesterInformationDivider;
        this.requesterInformationTitle = requesterInformationTitle;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.scrollView = scrollView;
        this.stopDateArrow = stopDateArrow;
        this.stopDateContainer = stopDateContainer;
        this.stopDateDivider = stopDateDivider;
        this.stopDateMarryingText = stopDateMarryingText;
        this.stopDateText = stopDateText;
        this.stopDateTitle = stopDateTitle;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarCancel = toolbarCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static FragmentStopServiceReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the inflated root gets no parent layout params and
        // sits in no view tree until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStopServiceReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params while leaving the add to the next
        // step. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_stop_service_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if an ID is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentStopServiceReviewBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so the error path below can name whichever one
        // failed.
        int id;
        // A null lookup breaks out of this labeled block and skips all later lookups. Example: if
        // backup_stop_date_text and toolbar are both missing, id holds R.id.backup_stop_date_text
        // at the break, so only that ID is reported. toolbar shows up in the message only after
        // the first one is present.
        missingId: {
            id = R.id.access_instructions_arrow;
            // findChildViewById is generic, so each assignment casts to the declared type. A view
            // of the wrong class under an ID throws ClassCastException rather than taking the
            // missing-ID path.
            ImageView accessInstructionsArrow = ViewBindings.findChildViewById(rootView, id);
            if (accessInstructionsArrow == null) {
                break missingId;
            }

            id = R.id.access_instructions_container;
            ConstraintLayout accessInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (accessInstructionsContainer == null) {
                break missingId;
            }

            id = R.id.access_instructions_divider;
            View accessInstructionsDivider = ViewBindings.findChildViewById(rootView, id);
            if (accessInstructionsDivider == null) {
                break missingId;
            }

            id = R.id.access_instructions_text;
            TextView accessInstructionsText = ViewBindings.findChildViewById(rootView, id);
            if (accessInstructionsText == null) {
                break missingId;
            }

            id = R.id.access_instructions_title;
            TextView accessInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (accessInstructionsTitle == null) {
                break missingId;
            }

            id = R.id.backup_stop_date_arrow;
            ImageView backupStopDateArrow = ViewBindings.findChildViewById(rootView, id);
            if (backupStopDateArrow == null) {
                break missingId;
            }

            id = R.id.backup_stop_date_container;
            ConstraintLayout backupStopDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (backupStopDateContainer == null) {
                break missingId;
            }

            id = R.id.backup_stop_date_divider;
            View backupStopDateDivider = ViewBindings.findChildViewById(rootView, id);
            if (backupStopDateDivider == null) {
                break missingId;
            }

            id = R.id.backup_stop_date_text;
            TextView backupStopDateText = ViewBindings.findChildViewById(rootView, id);
            if (backupStopDateText == null) {
                break missingId;
            }

            id = R.id.backup_stop_date_title;
            TextView backupStopDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (backupStopDateTitle == null) {
                break missingId;
            }

            // A view of a class other than Barrier under this ID fails the cast here instead of
            // breaking to the error path.
            id = R.id.bottom_barrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.forwarding_address_arrow;
            ImageView forwardingAddressArrow = ViewBindings.findChildViewById(rootView, id);
            if (forwardingAddressArrow == null) {
                break missingId;
            }

            id = R.id.forwarding_address_container;
            ConstraintLayout forwardingAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (forwardingAddressContainer == null) {
                break missingId;
            }

            id = R.id.forwarding_address_divider;
            View forwardingAddressDivider = ViewBindings.findChildViewById(rootView, id);
            if (forwardingAddressDivider == null) {
                break missingId;
            }

            id = R.id.forwarding_address_text;
            TextView forwardingAddressText = ViewBindings.findChildViewById(rootView, id);
            if (forwardingAddressText == null) {
                break missingId;
            }

            id = R.id.forwarding_address_title;
            TextView forwardingAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (forwardingAddressTitle == null) {
                break missingId;
            }

            id = R.id.primary_cta;
            Button primaryCta = ViewBindings.findChildViewById(rootView, id);
            if (primaryCta == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // Looked up as a plain View because only the nested binding built from it is kept.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // This nested binding, not progressBar, is what the constructor receives.
            OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

            id = R.id.requester_address;
            TextView requesterAddress = ViewBindings.findChildViewById(rootView, id);
            if (requesterAddress == null) {
                break missingId;
            }

            id = R.id.requester_email;
            TextView requesterEmail = ViewBindings.findChildViewById(rootView, id);
            if (requesterEmail == null) {
                break missingId;
            }

            id = R.id.requester_information_arrow;
            ImageView requesterInformationArrow = ViewBindings.findChildViewById(rootView, id);
            if (requesterInformationArrow == null) {
                break missingId;
            }

            id = R.id.requester_information_container;
            ConstraintLayout requesterInformationContainer = ViewBindings.findChildViewById(rootView, id);
            if (requesterInformationContainer == null) {
                break missingId;
            }

            id = R.id.requester_information_divider;
            View requesterInformationDivider = ViewBindings.findChildViewById(rootView, id);
            if (requesterInformationDivider == null) {
                break missingId;
            }

            id = R.id.requester_information_title;
            TextView requesterInformationTitle = ViewBindings.findChildViewById(rootView, id);
            if (requesterInformationTitle == null) {
                break missingId;
            }

            id = R.id.requester_name;
            TextView requesterName = ViewBindings.findChildViewById(rootView, id);
            if (requesterName == null) {
                break missingId;
            }

            id = R.id.requester_phone;
            TextView requesterPhone = ViewBindings.findChildViewById(rootView, id);
            if (requesterPhone == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stop_date_arrow;
            ImageView stopDateArrow = ViewBindings.findChildViewById(rootView, id);
            if (stopDateArrow == null) {
                break missingId;
            }

            id = R.id.stop_date_container;
            ConstraintLayout stopDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (stopDateContainer == null) {
                break missingId;
            }

            id = R.id.stop_date_divider;
            View stopDateDivider = ViewBindings.findChildViewById(rootView, id);
            if (stopDateDivider == null) {
                break missingId;
            }

            id = R.id.stop_date_marrying_text;
            TextView stopDateMarryingText = ViewBindings.findChildViewById(rootView, id);
            if (stopDateMarryingText == null) {
                break missingId;
            }

            id = R.id.stop_date_text;
            TextView stopDateText = ViewBindings.findChildViewById(rootView, id);
            if (stopDateText == null) {
                break missingId;
            }

            id = R.id.stop_date_title;
            TextView stopDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (stopDateTitle == null) {
                break missingId;
            }

            // subtitle and title are short shared ID names, but the lookup stays within this
            // rootView, so views in other layouts are never matched.
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Searched from rootView like every other field, not from within toolbar.
            id = R.id.toolbar_cancel;
            Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCancel == null) {
                break missingId;
            }

            // The cast runs only after all thirty-eight lookups succeed, and throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentStopServiceReviewBinding((ConstraintLayout) rootView,
                    accessInstructionsArrow, accessInstructionsContainer, accessInstructionsDivider,
                    accessInstructionsText, accessInstructionsTitle, backupStopDateArrow,
                    backupStopDateContainer, backupStopDateDivider, backupStopDateText,
                    backupStopDateTitle, bottomBarrier, bottomDivider, forwardingAddressArrow,
                    forwardingAddressContainer, forwardingAddressDivider, forwardingAddressText,
                    forwardingAddressTitle, primaryCta, binding_progressBar, requesterAddress,
                    requesterEmail, requesterInformationArrow, requesterInformationContainer,
                    requesterInformationDivider, requesterInformationTitle, requesterName,
                    requesterPhone, scrollView, stopDateArrow, stopDateContainer, stopDateDivider,
                    stopDateMarryingText, stopDateText, stopDateTitle, subtitle, title, toolbar,
                    toolbarCancel);
        }
        // getResourceName turns the numeric ID left in id into its resource name, so the message
        // identifies the layout entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
