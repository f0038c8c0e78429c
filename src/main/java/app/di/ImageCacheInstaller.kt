package app.di

import coil.Coil
import com.quadavex.ssom.application.QuadaVexApplication

/**
 * Makes the application's image loader, with its disk cache, the one every image request uses.
 */
class ImageCacheInstaller(private val application: QuadaVexApplication) {
    fun run() {
        Coil.setImageLoader(ImageLoaderFactory(application))
    }
}
