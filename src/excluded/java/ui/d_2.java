/*
 * Keeps the encoder registry: a map of object encoders, a map of value encoders and the throwing
 * ui.a_2 fallback. Value encoders for String, Boolean and Date are preloaded, and a(type, encoder)
 * adds object encoders; each registration removes the type from the other map.
 */
package ui;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import si.g_2;

public final class d_2 implements ti.a_2<d_2> {

    public static final ui.a_2 e = new ui.a_2();
    public static final b_2 f = new b_2();
    public static final c_2 g = new c_2();
    public static final a_2 h = new a_2();

    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public final ui.a_2 c = d_2.e;
    public boolean d = false;

    public d_2()
    {
        b.put(String.class, f);
        a.remove(String.class);
        b.put(Boolean.class, g);
        a.remove(Boolean.class);
        b.put(Date.class, h);
        a.remove(Date.class);
    }

    public final ti.a_2 a(Class type, si.d_2 encoder)
    {
        this.a.put(type, encoder);
        this.b.remove(type);

        // Returns this so that registrations can be chained.
        return this;
    }

    public static final class a_2 implements si.f_2 {
        public static final SimpleDateFormat a = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static
        {
            // UTC makes the quoted Z suffix in the pattern match the written time.
            a.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void a(Object object, Object context) throws IOException
        {
            Date date = (Date)object;
            String formatted;
            // SimpleDateFormat is not thread-safe, so the shared formatter is locked around each
            // format call.
            synchronized (a) {
                formatted = a.format(date);
            }
            ((g_2)context).add(formatted);
        }
    }
}
