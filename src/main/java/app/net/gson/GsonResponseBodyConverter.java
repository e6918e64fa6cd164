/*
 * Reads one value of type T from a response body with a Gson TypeAdapter and requires that the
 * JSON contain nothing after it.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override // retrofit2.Converter
    public T convert(ResponseBody responseBody) throws IOException {
        Reader charStream = responseBody.charStream();
        JsonReader newJsonReader = this.gson.newJsonReader(charStream);
        try {
            T t = (T) this.adapter.read(newJsonReader);
            // A document holding more than the single expected value, such as two objects back to
            // back, is rejected with an exception instead of silently returning the first.
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return t;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed whether reading succeeds or throws, which releases the underlying
            // stream.
            responseBody.close();
        }
    }
}
