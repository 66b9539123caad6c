/*
 * Shows a PDF as a scrolling list of zoomable page images. Items are plain page indexes that also
 * act as their own keys. On bind, each holder opens its page from the shared renderer, draws it
 * into a bitmap scaled to screen width, and closes the page.
 */
package com.solretia.weenergies.screens.viewbillpdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.ViewGroup
import com.github.chrisbanes.photoview.PhotoView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.PdfPageListItemBinding
import com.solretia.weenergies.utils.SimpleListAdapter

class PdfAdapter(
    private val renderer: PdfRenderer,
    private val screenWidth: Int,
) : SimpleListAdapter<Int, Int, PdfAdapter.PdfViewHolder>({ it }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder = PdfViewHolder(parent, renderer, screenWidth)

    class PdfViewHolder(
        parent: ViewGroup,
        private val renderer: PdfRenderer,
        private val screenWidth: Int,
    ) : BaseViewHolder<Int>(parent, R.layout.pdf_page_list_item) {
        override val binding: PdfPageListItemBinding = PdfPageListItemBinding.bind(itemView)
        lateinit var pdfImageView: PhotoView

        // Must run before bind, since bind reads this lateinit view.
        override fun setViewBindings() {
            super.setViewBindings()
            pdfImageView = binding.page
        }

        override fun bind(item: Int) {
            super.bind(item)
            val page = renderer.openPage(item)
            // Scales the page width to the screen: a page 612 wide and 792 tall on a 1224 screen
            // gives factor 2.0 and a 1224 by 1584 bitmap.
            val zoomFactor = screenWidth.toDouble() / page.width
            val bitmap = Bitmap.createBitmap(
                (page.width * zoomFactor).toInt(),
                (page.height * zoomFactor).toInt(),
                Bitmap.Config.ARGB_8888,
            )
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            pdfImageView.setImageBitmap(bitmap)
            // The page is closed after rendering because the renderer keeps only one page open at
            // a time.
            page.close()
        }
    }
}
