/*
 * A Gson factory that hands out one shared calendar adapter when the requested raw type is exactly
 * Calendar or GregorianCalendar. For every other type it returns null, so Gson goes on to its
 * other factories.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarFactory implements TypeAdapterFactory {
    public final BuiltInTypeAdapters.CalendarAdapter adapter;

    public CalendarFactory(BuiltInTypeAdapters.CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // These are identity checks, not isAssignableFrom, so any further Calendar subclass gets
        // null.
        return rawType == Calendar.class || rawType == GregorianCalendar.class ? (TypeAdapter<T>)adapter : null;
    }

    @Override
    public String toString() {
        // The description names both matched types and the adapter.
        return "Factory[type=" + Calendar.class.getName()
                + "+" + GregorianCalendar.class.getName() + ",adapter=" + adapter + "]";
    }
}
