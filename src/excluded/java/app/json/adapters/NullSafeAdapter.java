package app.json.adapters;

import json.JsonAdapter;
import json.JsonReader;
import json.JsonWriter2;

public final class NullSafeAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NullSafeAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T fromJson(JsonReader reader) {
    if (reader.peek() == JsonReader.Token.NULL) {
      // This consumes the null so the next read starts after it; without it the reader would stay
      // on the same token.
      reader.skipValue();
      return null;
    }
    return delegate.fromJson(reader);
  }

  @Override
  public void toJson(JsonWriter2 writer, T value) {
    if (value == null) {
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
