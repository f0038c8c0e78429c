/*
 * Wraps a Gson adapter so that reading always uses the delegate, while writing may switch to the
 * adapter for the value's runtime class. A runtime adapter that is not reflective always wins. A
 * reflective runtime adapter is used only when the delegate, after unwrapping its serialization
 * delegates, is itself reflective.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(
            Gson gson,
            TypeAdapter<T> delegate,
            Type declaredType)
    {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }


    @Override
    public T read(JsonReader reader) throws IOException {
        // Reading ignores runtime types; only the delegate for the declared type decides.
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        Type runtimeType = declaredType;
        // Only a plain class or a type variable is replaced by the value's class; parameterized
        // types and null values keep the declared type.
        if(value != null &&
                (runtimeType instanceof Class || runtimeType instanceof TypeVariable<?>)){
            runtimeType = value.getClass();
        }
        // This is an identity check: when the value's class is the declared class itself, no
        // lookup is made and the delegate writes.
        if(runtimeType != declaredType) {
            TypeAdapter<T> runtimeAdapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(runtimeType));
            // A runtime adapter that is not the reflective kind is preferred over the delegate.
            if(!(runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = runtimeAdapter;
            }
            else {
                // If the delegate was an underlying reflective adapter, use the runtime
                // adapter, otherwise fall back to the delegate.
                TypeAdapter<T> innermost = chosen;
                // Follows the chain of serialization delegates. The self-reference check stops a
                // wrapper that returns itself from looping forever.
                while(innermost instanceof SerializationDelegatingTypeAdapter) {
                    TypeAdapter<T> next = ((SerializationDelegatingTypeAdapter<T>) innermost).getSerializationDelegate();
                    if(next == innermost) {
                        break;
                    }
                    innermost = next;
                }
                // Example: with declared type Animal, a reflective delegate and a Dog value, both
                // adapters are reflective, so Dog's adapter writes Dog's own fields.
                if(innermost instanceof ReflectiveTypeAdapterFactory.Adapter) {
                    chosen = runtimeAdapter;
                }
            }
        }
        chosen.write(writer, value);
    }
}
