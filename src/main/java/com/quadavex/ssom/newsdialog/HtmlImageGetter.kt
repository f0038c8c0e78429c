/*
 * Supplies images to Html.fromHtml. Each getDrawable call returns an empty placeholder at once and
 * starts a background Glide fetch in the given coroutine scope. When the bitmap arrives, it is
 * wrapped, scaled up by 1.25 and handed to the placeholder. The TextView's text is then reassigned
 * on the main thread so layout picks up the new size. runCatching swallows any failure, which
 * leaves the placeholder with empty bounds and nothing drawn.
 */
package com.quadavex.ssom.newsdialog

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.roundToInt

class HtmlImageGetter constructor(
    private val scope: LifecycleCoroutineScope,
    private val res: Resources,
    private val glide: RequestManager,
    private val htmlTextView: TextView
) : Html.ImageGetter {

    override fun getDrawable(url: String): Drawable {
        Timber.d("Loading image from $url")

        val bitmapDrawablePlaceHolder = BitmapDrawablePlaceHolder(res, null)

        scope.launch(Dispatchers.IO) {
            runCatching {
                // submit().get() blocks until the image is loaded, which is why this runs on
                // Dispatchers.IO.
                val bitmap = glide.asBitmap().load(url).submit().get()
                val bitmapDrawable = BitmapDrawable(res, bitmap)
                // For example, a 200×100 intrinsic size becomes 250×125.
                val width = (bitmapDrawable.intrinsicWidth * 1.25).roundToInt()
                val height = (bitmapDrawable.intrinsicHeight * 1.25).roundToInt()

                bitmapDrawable.setBounds(0, 0, width, height)

                bitmapDrawablePlaceHolder.setDrawable(bitmapDrawable)
                // The span that Html builds sizes itself from the placeholder's own bounds, so
                // these must match the real image.
                bitmapDrawablePlaceHolder.setBounds(0, 0, width, height)

                // Re-setting the text forces the TextView to re-layout with the loaded image
                withContext(Dispatchers.Main) {
                    htmlTextView.text = htmlTextView.text
                }
            }
        }

        return bitmapDrawablePlaceHolder
    }

    /**
     * draw delegates to the wrapped drawable, so nothing appears until setDrawable has been
     * called.
     */
    class BitmapDrawablePlaceHolder(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
        private var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }
    }

}
