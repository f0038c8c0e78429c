/*
 * Moshi adapter that reads JSON null as a Java null and writes a Java null as JSON null, sending
 * every non-null value to the wrapped delegate.
 */
package app.json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NullSafeAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NullSafeAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T fromJson(JsonReader reader) throws java.io.IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      // skipValue consumes the null token; without it the reader would still be positioned on the
      // null for the next read.
      reader.skipValue();
      return null;
    }
    return delegate.fromJson(reader);
  }

  @Override
  public void toJson(JsonWriter writer, T value) throws java.io.IOException {
    if (value == null) {
      // A literal null is written instead of calling the delegate, so the delegate never receives
      // null.
      writer.nullValue();
    } else {
      delegate.toJson(writer, value);
    }
  }

  @Override
  public String toString() {
    return delegate + ".nullSafe()";
  }
}
