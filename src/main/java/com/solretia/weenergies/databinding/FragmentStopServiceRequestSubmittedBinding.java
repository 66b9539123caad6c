/*
 * Gives typed references to the views of the fragment_stop_service_request_submitted layout, so
 * callers never look up IDs themselves. Both inflate overloads end in bind, and bind can also be
 * called directly with an already inflated root. bind resolves ten child IDs in a fixed order,
 * wraps progress_bar in its own nested binding, and passes the results to the private constructor.
 * After that the object holds only final references, and getRoot hands back the root that bind
 * received.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * An instance exists only when every lookup succeeded, because bind throws before the constructor
 * runs, so no public field is ever null.
 */
public final class FragmentStopServiceRequestSubmittedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HtmlTextView fragmentSubtitle;

    @NonNull
    public final HtmlTextView fragmentSubtitleSetupBelow;

    @NonNull
    public final TextView fragmentTitleSetup;

    @NonNull
    public final ImageView iconConfirm;

    @NonNull
    public final ImageView mailingAddressErrorArrow;

    @NonNull
    public final ConstraintLayout mailingAddressErrorContainer;

    @NonNull
    public final HtmlTextView mailingAddressErrorMessage;

    @NonNull
    public final Button primaryCta;

    /**
     * Holds the nested binding built from the progress_bar view, not the raw view, so callers
     * reach that part through the nested object.
     */
    @NonNull
    public final OutageReportProgressBinding progressBar;

    @NonNull
    public final WecToolbar toolbar;

    /**
     * Private, so bind is the only way to build an instance, and bind has already rejected any
     * missing view.
     */
    private FragmentStopServiceRequestSubmittedBinding(@NonNull ConstraintLayout rootView,
            @NonNull HtmlTextView fragmentSubtitle, @NonNull HtmlTextView fragmentSubtitleSetupBelow,
            @NonNull TextView fragmentTitleSetup, @NonNull ImageView iconConfirm,
            @NonNull ImageView mailingAddressErrorArrow,
            @NonNull ConstraintLayout mailingAddressErrorContainer,
            @NonNull HtmlTextView mailingAddressErrorMessage, @NonNull Button primaryCta,
            @NonNull OutageReportProgressBinding progressBar, @NonNull WecToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentSubtitle = fragmentSubtitle;
        this.fragmentSubtitleSetupBelow = fragmentSubtitleSetupBelow;
        this.fragmentTitleSetup = fragmentTitleSetup;
        this.iconConfirm = iconConfirm;
        this.mailingAddressErrorArrow = mailingAddressErrorArrow;
        this.mailingAddressErrorContainer = mailingAddressErrorContainer;
        this.mailingAddressErrorMessage = mailingAddressErrorMessage;
        this.primaryCta = primaryCta;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStopServiceRequestSubmittedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is left outside any view tree for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStopServiceRequestSubmittedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params but defers the add to the next line. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_stop_service_request_submitted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStopServiceRequestSubmittedBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID about to be searched, so after a break it names
        // the one that was missing.
        int id;
        // Any null lookup breaks out of this labeled block to the error path, and every later
        // lookup is skipped. Example: if icon_confirm is absent, id holds R.id.icon_confirm at the
        // break, and mailing_address_error_arrow and later IDs are never searched.
        missingId: {
            id = R.id.fragment_subtitle;
            HtmlTextView fragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_subtitle_setup_below;
            HtmlTextView fragmentSubtitleSetupBelow = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSubtitleSetupBelow == null) {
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

            id = R.id.mailing_address_error_arrow;
            ImageView mailingAddressErrorArrow = ViewBindings.findChildViewById(rootView, id);
            if (mailingAddressErrorArrow == null) {
                break missingId;
            }

            id = R.id.mailing_address_error_container;
            ConstraintLayout mailingAddressErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (mailingAddressErrorContainer == null) {
                break missingId;
            }

            id = R.id.mailing_address_error_message;
            HtmlTextView mailingAddressErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (mailingAddressErrorMessage == null) {
                break missingId;
            }

            id = R.id.primary_cta;
            Button primaryCta = ViewBindings.findChildViewById(rootView, id);
            if (primaryCta == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // Found as a plain View, because only its nested binding is stored.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

            id = R.id.toolbar;
            WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after all ten lookups succeed, and throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentStopServiceRequestSubmittedBinding((ConstraintLayout) rootView,
                    fragmentSubtitle, fragmentSubtitleSetupBelow, fragmentTitleSetup, iconConfirm,
                    mailingAddressErrorArrow, mailingAddressErrorContainer,
                    mailingAddressErrorMessage, primaryCta, binding_progressBar, toolbar);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
