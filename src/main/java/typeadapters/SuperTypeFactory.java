/*
 * A Gson factory for a class hierarchy: any requested type assignable to baseType gets a wrapper
 * around one shared adapter. Writing goes straight to that adapter. Reading checks that the result
 * is an instance of the requested raw type, so a result of the wrong subclass raises an error
 * instead of being returned.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SuperTypeFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter adapter;

    public SuperTypeFactory(Class baseType, TypeAdapter adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @Override
    public <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
        final Class<? super T2> rawType = type.getRawType();
        // Example: with baseType Number, a request for Integer passes and a request for String
        // gets null.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        return new TypeAdapter<T2>() {
            @Override
            public T2 read(JsonReader reader) throws IOException {
                T2 result = (T2) adapter.read(reader);
                // A null result passes the check. A mismatch, such as a Double read where Integer
                // was requested, throws JsonSyntaxException with the reader's previous path.
                if(result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName()
                            + " but was " + result.getClass().getName()
                            + "; at path " + reader.getPreviousPath());
                }
                return result;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter writer, T2 value) throws IOException {
                // No type check is made on write, and the value reaches the shared adapter
                // unchanged.
                adapter.write(writer, value);
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + baseType.getName()
                + ",adapter=" + adapter + "]";
    }
}
