/*
 * A Gson factory that returns its adapter only when the requested raw class matches exactly.
 * Subclasses and all other types get null and fall through to later factories.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeFactory implements TypeAdapterFactory {
    public final Class rawType;
    public final TypeAdapter adapter;
    public ExactTypeFactory(Class rawType, TypeAdapter adapter) {
        this.rawType = rawType;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Raw classes carry no generics, so with List.class stored, both List<String> and
        // List<Integer> requests match.
        return type.getRawType() == rawType ? adapter : null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + rawType.getName() + ",adapter=" + adapter + "]";
    }
}
