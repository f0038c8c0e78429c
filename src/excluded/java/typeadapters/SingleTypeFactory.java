/*
 * A Gson factory bound to a single TypeToken: create returns the stored adapter only when the
 * requested token equals it, and null otherwise.
 */
package typeadapters;

import adapters.CustomTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeFactory implements TypeAdapterFactory {
    public final TypeToken typeToken;
    public final CustomTypeAdapter adapter;
    public SingleTypeFactory(TypeToken typeToken, CustomTypeAdapter adapter) {
        this.typeToken = typeToken;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // TypeToken equality compares the full type including generic arguments, so a token for
        // List<String> does not match a request for List<Integer>.
        return type.equals(typeToken) ? (TypeAdapter<T>) adapter : null;
    }
}
