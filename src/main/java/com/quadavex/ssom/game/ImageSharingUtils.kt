/*
 * Renders a game ViewGroup into a bitmap, merges two bitmaps by drawing one over the other, and
 * stores a bitmap as a JPEG in the shared Pictures collection through MediaStore. Bitmaps flow
 * from capture or merge into saveImage, and merging consumes its inputs by recycling them. Private
 * helpers build a device name from the build manufacturer and model.
 */
package com.quadavex.ssom.game

import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.ViewGroup

import java.util.Locale

object ImageSharingUtils {

    /**
     * The bitmap matches the view's current size. A view not yet laid out has a width or height of
     * 0, and Bitmap.createBitmap throws for that.
     */
    fun captureGameImage(v: ViewGroup): Bitmap {

        val snapshot = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)

        with(Canvas(snapshot)) {
            // Running layout again with the view's existing bounds settles child positions before
            // the view draws itself onto the bitmap's canvas.
            v.layout(v.left, v.top, v.right, v.bottom)
            v.draw(this)
        }

        return snapshot
    }

    /**
     * Inserts a pending MediaStore row, streams the JPEG into it, then clears the pending flag so
     * the file becomes visible to other apps. Returns the row's Uri, or null when the insert
     * fails. RELATIVE_PATH and IS_PENDING exist only from API 29, which matches the TargetApi
     * mark.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun Context.saveImage(bitmap: Bitmap): Uri? {
        // Names differ only by the millisecond timestamp, so two saves in the same millisecond get
        // the same display name.
        val imgFilename = "IMG_" + System.currentTimeMillis() + ".jpg"
        val resolver = applicationContext.contentResolver
        val contentValues =
            ContentValues()
        // setup the metadata
        contentValues.put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            imgFilename
        )
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        contentValues.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES
        )
        // marks the image data as "pending" while it is being written
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
        // stores the "reservation" into the MediaStore
        val imgUri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        // The JPEG is written at quality 85 of 100. use closes the stream even if compress throws.
        if (imgUri != null) {
            // if we actually received a URI from the MediaStore then we're good to write the image data
            resolver.openOutputStream(imgUri)?.use { fos ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    85,
                    fos
                )
            }

            // now that we have saved the bitmap to our reserved location,
            // clear out the "IS_PENDING" flag to release the file for system consumption
            contentValues.clear()
            // Clearing the values first means the update sends only IS_PENDING and leaves the
            // name, type and path set at insert untouched.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(imgUri, contentValues, null, null)
        }
        return imgUri
    }

    /**
     * The result takes bmp1's size and config. bmp2 is drawn at the top-left on top of it, so any
     * part of bmp2 outside bmp1's bounds is clipped. Both inputs are recycled, so callers must not
     * use them after this call.
     */
    fun combineBitmaps(bmp1: Bitmap, bmp2: Bitmap): Bitmap {
        // The !! makes this throw when bmp1 reports no config.
        val bmOverlay = Bitmap.createBitmap(bmp1.width, bmp1.height, bmp1.config!!)
        val canvas = Canvas(bmOverlay)
        canvas.drawBitmap(bmp1, Matrix(), null)
        canvas.drawBitmap(bmp2, 0f, 0f, null)
        bmp1.recycle()
        bmp2.recycle()
        return bmOverlay
    }

    /**
     * Example: manufacturer abc with model abc 10 gives Abc 10, while model Z5 gives Abc Z5.
     * Because the prefix test ignores case, the maker is not repeated.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Empty input returns an empty string, and a first letter that is already uppercase returns s
     * unchanged. Otherwise only the first character is uppercased, so abc becomes Abc.
     */
    private fun capitalize(s: String): String {
        if (s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            first.uppercaseChar().toString() + s.substring(1)
        }
    }
}
