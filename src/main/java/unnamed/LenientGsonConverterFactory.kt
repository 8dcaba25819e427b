/*
 * Converts Retrofit request and response bodies to and from JSON with one Gson instance, reading
 * and writing in lenient mode. Each factory method looks up a Gson TypeAdapter for the declared
 * type once and returns a converter that reuses it for every body. Response bodies are streamed as
 * characters into a JsonReader, and the body is closed even when parsing throws. Request values
 * are serialized into an in-memory okio Buffer, whose bytes become a UTF-8 JSON request body.
 * Instances come only from create(), which builds a default Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import kotlin.text.Charsets
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit

class LenientGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The adapter is resolved when Retrofit asks for a converter, not on each response.
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { value ->
            val reader = value.charStream()
            val jsonReader = gson.newJsonReader(reader)
            // Lenient mode lets the reader accept input that strict JSON parsing rejects.
            jsonReader.setLenient(true)
            // The finally block releases the response body whether or not the adapter throws.
            try { adapter.read(jsonReader) } finally { value.close() }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter: TypeAdapter<Any> = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return Converter<Any, RequestBody> { value ->
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
            val jsonWriter = JsonWriter(writer)
            jsonWriter.setLenient(true)
            adapter.write(jsonWriter, value)
            // Closing the JsonWriter flushes the OutputStreamWriter, so its encoded bytes reach
            // the buffer before the buffer is read.
            jsonWriter.close()
            buffer.readByteString().toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }

    companion object {
        fun create(): LenientGsonConverterFactory {
            val gson = GsonBuilder().create()
            return LenientGsonConverterFactory(gson)
        }
    }
}
