/*
 * Serializes one value to a UTF-8 JSON request body. Gson writes through a writer into an
 * in-memory okio Buffer, and the buffer's bytes then become the body.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE;
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    static {
        // Created once and shared by every body this class builds.
        JSON_MEDIA_TYPE = MediaType.Companion.a("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override // retrofit2.Converter
    public RequestBody convert(T t) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter newJsonWriter = this.gson.newJsonWriter(new OutputStreamWriter(new hf.h_2(buffer), StandardCharsets.UTF_8));
        this.adapter.write(newJsonWriter, t);
        // Closing the JsonWriter flushes the OutputStreamWriter's buffered characters into the
        // Buffer; reading before this step could yield a truncated body.
        newJsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString(buffer.size));
    }
}
