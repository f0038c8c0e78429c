package app.di;

import com.quadavex.ssom.application.QuadaVexApplication;

import java.io.File;

import coil.ImageLoader;
import coil.disk.DiskCache;

/**
 * Builds an image loader on every call, using the stored application.
 */
public final class ImageLoaderFactory implements coil.ImageLoaderFactory {
    public final QuadaVexApplication application;

    public ImageLoaderFactory(QuadaVexApplication application) {
        this.application = application;
    }

    @Override
    public ImageLoader newImageLoader() {
        QuadaVexApplication application = this.application;
        ImageLoader.Builder builder = new ImageLoader.Builder(application);
        // The crossfade is put into the builder before build() runs, so the returned loader is
        // built with it.
        builder.crossfade(200);
        builder.diskCache(() -> new DiskCache.Builder().directory(new File(application.getCacheDir(), "image_cache")).build());
        return builder.build();
    }
}
