/*
 * Converts a Retrofit response body into the requested type by passing the whole body text through
 * AESUtil.decode, then parsing the decoded text with the shared Gson instance. A String target
 * skips parsing and gets the decoded text as is. The body is closed on every path, and any failure
 * is logged and rethrown unchecked.
 */
package com.velvera.net.retrofit;

import androidx.annotation.NonNull;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.velvera.base.net.GsonHelper;

import java.io.StringReader;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class DecryptJsonResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Type valueType;

    public DecryptJsonResponseConverter(Type type) {
        valueType = type;
    }

    @Override
    public T convert(@NonNull ResponseBody value) {
        try {
            final String decryptString = AESUtil.decode(value.string());
            if (valueType == String.class) {
                return (T)decryptString;
            }
            final TypeAdapter typeAdapter = GsonHelper.getGson().getAdapter(TypeToken.get(valueType));
            JsonReader jr = GsonHelper.getGson().newJsonReader(new StringReader(decryptString));
            T result = (T)typeAdapter.read(jr);
            // Fails when anything follows the first JSON value, such as a second object, instead
            // of silently dropping it.
            if (jr.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
            // Unchecked exceptions pass through unchanged; checked ones, such as an IOException
            // from reading the body, are wrapped in JsonIOException.
            throw e instanceof RuntimeException ? (RuntimeException) e : new JsonIOException(e);
        }
        finally {
            value.close();
        }
    }
}
