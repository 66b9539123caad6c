/*
 * Replaces the Toolbar's built-in title with its own centred, single-line, end-ellipsized TextView
 * that is marked as an accessibility heading. Every constructor sets the navigation button's
 * content description. Both setTitle overloads lead into the CharSequence one, which creates and
 * adds the title view on its first call.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

class WecToolbar : Toolbar {

    /**
     * Stays null until the first setTitle and is reused afterwards, so it is added only once.
     */
    private var titleView: TextView? = null

    constructor(context: Context) : super(context) {
        navigationContentDescription = getString(StringResource(R.string.accessibility_navigate_up))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        navigationContentDescription = getString(StringResource(R.string.accessibility_navigate_up))
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        navigationContentDescription = getString(StringResource(R.string.accessibility_navigate_up))
    }

    override fun setTitle(resId: Int) {
        // getText keeps any styling spans from the resource before taking the CharSequence path.
        setTitle(context.getText(resId))
    }

    override fun setTitle(title: CharSequence?) {
        if (titleView == null) {
            titleView = TextView(context).apply {
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.TextAppearance_AppCompat_Widget_ActionBar_Title
                )
                // Toolbar.LayoutParams gravity centres the view across the toolbar.
                val lp = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.CENTER
                layoutParams = lp
            }
            addView(titleView)
        }

        // super.setTitle is never called, so only this custom view shows the title.
        titleView?.let {
            it.text = title
            // API 28 and later mark the view as a heading natively. Older versions instead get a
            // content description built from the page-heading string with the title inserted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.isAccessibilityHeading = true
            } else {
                it.contentDescription = it.context.getString(R.string.accessibility_page_heading, title)
            }
        }
    }
}
