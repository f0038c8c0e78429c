/*
 * Moshi adapter that rejects JSON null in both directions and otherwise hands reading and writing
 * to the wrapped delegate.
 */
package app.json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NonNullAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NonNullAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T fromJson(JsonReader reader) throws java.io.IOException {
    // peek only inspects the next token, so on null nothing is consumed and the message carries
    // the reader's path, e.g. $.items[2].
    if (reader.peek() == JsonReader.Token.NULL) {
      throw new JsonDataException("Unexpected null at " + reader.getPath());
    }
    return delegate.fromJson(reader);
  }

  @Override
  public void toJson(JsonWriter writer, T value) throws java.io.IOException {
    // A null value is rejected before the delegate sees it, with the writer's current path in the
    // message.
    if (value == null) {
      throw new JsonDataException("Unexpected null at " + writer.getPath());
    }
    delegate.toJson(writer, value);
  }

  @Override
  public String toString() {
    // The text is the delegate's own toString followed by .nonNull().
    return delegate + ".nonNull()";
  }
}
