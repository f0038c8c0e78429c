package app.di;

import android.content.Context;

import com.quadavex.ssom.application.QuadaVexApplication;

import lambdas.IndexedFactory;

import java.util.List;

/**
 * Builds an image loader on every call, using the stored application. The context argument is not
 * read.
 */
public final class ImageLoaderFactory implements gb.e0_2.a_2 {
    public final QuadaVexApplication application;

    public ImageLoaderFactory(QuadaVexApplication application) {
        this.application = application;
    }

    @Override
    public gb.v_2 a(Context context) {
        QuadaVexApplication application = this.application;
        gb.r_2.a_2 builder = new gb.r_2.a_2(application);
        gb.l.b_2<List<xb.a_2>> listKey = ub.g_2.a;
        gb.l.b_2<yb.d_2.a_2> factoryKey = ub.h_2.a;
        yb.b_2.a_2 factory = new yb.b_2.a_2(200);
        gb.l.b_2<yb.d_2.a_2> key = ub.h_2.a;
        // The factory is put into the builder before builder.a() runs, so the returned loader is
        // built with it.
        builder.d.a.put(key, factory);
        builder.c = ap.i_2.h(new IndexedFactory(1, application));
        return builder.a();
    }
}
