/*
 * A LinearLayout that builds one child view for each item of an android.widget.Adapter, with no
 * recycling or scrolling, and rebuilds all children whenever the adapter reports a change. Styled
 * attributes set the orientation and an optional divider drawn between children, whose thickness
 * can be forced. In the layout editor only, they can also set a PreviewAdapter that repeats one
 * layout a given number of times. That adapter is installed in onFinishInflate, and the adapter
 * setter moves the data set observer from the old adapter to the new one.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.solretia.weenergies.R

class AdapterView
    : LinearLayout {

    // Setting the same adapter again does nothing. A new adapter rebuilds the children, and null
    // leaves the view empty.
    var adapter : android.widget.Adapter? = null
        set(adapter) {
            if (field != adapter) {
                field?.unregisterDataSetObserver(mAdapterObserver)
                field = adapter
                removeAllViews()
                field?.let {
                    addViews()
                    it.registerDataSetObserver(mAdapterObserver)
                }
            }
        }
    // @JvmName gives this method its own JVM name, so it does not clash with the setAdapter that
    // the adapter property already generates.
    @JvmName("setAdapterOf") fun setAdapter(adapter: android.widget.Adapter?) { this.adapter = adapter }

    private var previewAdapter: PreviewAdapter? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }


    // Attribute indices 0 to 4 follow the order of R.styleable.AdapterView. Orientation defaults
    // to 1, which is LinearLayout.VERTICAL, and is read first so that isVertical is correct below.
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.AdapterView, defStyle, 0
        )

        // set orientation
        orientation = a.getInt(0, 1)

        val res = a.getDrawable(1)
        res?.let {
            // The divider thickness defaults to the drawable's own size along the stacking axis. A
            // requested size equal to that, or a negative one, keeps the drawable unchanged. For
            // example, a 2px-high drawable with a size of 8px in a vertical layout is wrapped so
            // that its height reports 8.
            val defaultPx = if (isVertical) it.intrinsicHeight else it.intrinsicWidth
            val sizePx = a.getDimensionPixelSize(2, defaultPx)
            dividerDrawable = if (sizePx == defaultPx || sizePx < 0) {
                it
            } else {
                // An InsetDrawable with zero inset draws the drawable unchanged and only changes
                // the reported size, which LinearLayout uses to space its dividers.
                object : InsetDrawable(it, 0) {
                    override fun getIntrinsicHeight(): Int {
                        return if (this@AdapterView.isVertical) sizePx else super.getIntrinsicHeight()
                    }

                    override fun getIntrinsicWidth(): Int {
                        return if (!this@AdapterView.isVertical) sizePx else super.getIntrinsicWidth()
                    }
                }
            }

            dividerPadding = 0
            showDividers = SHOW_DIVIDER_MIDDLE
        }

        // Preview settings are read only in the layout editor. A zero count or a missing layout
        // leaves no preview.
        if (isInEditMode) {
            val count = a.getInt(3, 0)
            val layout = a.getResourceId(4, 0)
            if (count != 0 && layout != 0) {
                previewAdapter = PreviewAdapter(count, layout)
            }
        }



        a.recycle()
    }

    // onChanged rebuilds every child from scratch. onInvalidated leaves the view empty until the
    // next change.
    private val mAdapterObserver : DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            removeAllViews()
            addViews()
        }

        override fun onInvalidated() {
            removeAllViews()
        }
    }

    internal fun addViews() {
        adapter?.let {adapter ->
            for (i in 0 until adapter.count step 1) {
                // convertView is always null, so no old child is reused, and an adapter returning
                // null for a position simply adds no view.
                adapter.getView(i, null, this)?.let {
                    addView(it)

                }
            }

        }
    }

    // This runs after inflation, so in the editor the preview replaces any adapter set earlier.
    // Outside the editor previewAdapter stays null.
    override fun onFinishInflate() {
        super.onFinishInflate()
        previewAdapter?.let {
            adapter = it
        }
    }

    private val isVertical : Boolean
        get() = orientation == VERTICAL

    abstract class Adapter : BaseAdapter() {
        /**
         * getItem returns a new placeholder object and getItemId returns the position, so
         * subclasses only have to supply getCount and getView.
         */
        override fun getItem(position: Int): Any {
            return Any() /** return a non-null object **/
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        protected fun inflate(parent: ViewGroup, @LayoutRes layout: Int) : View {
            return LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    }
}

/**
 * Layout-editor preview: [count] copies of [layout].
 */
internal class PreviewAdapter(private val count: Int, @LayoutRes private val layout: Int) : AdapterView.Adapter() {

    override fun getCount(): Int = count

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = inflate(parent, layout)
}
