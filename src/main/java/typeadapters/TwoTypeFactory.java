/*
 * A Gson factory that shares one adapter between two exact raw classes. Any other requested type,
 * including subclasses of either class, gets null.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class TwoTypeFactory implements TypeAdapterFactory {
    public final Class firstRawType;
    public final Class secondRawType;
    public final TypeAdapter adapter;

    public TwoTypeFactory(Class firstRawType, Class secondRawType, TypeAdapter adapter) {
        this.firstRawType = firstRawType;
        this.secondRawType = secondRawType;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Raw classes are compared by identity, so generic arguments are ignored and the order of
        // the two classes does not affect matching.
        return rawType == firstRawType || rawType == secondRawType ? adapter : null;
    }

    @Override
    public String toString() {
        // The description lists secondRawType before firstRawType.
        return "Factory[type=" + secondRawType.getName() + "+" + firstRawType.getName() + ",adapter=" + adapter
                + "]";
    }
}
