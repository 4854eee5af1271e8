/*
 * Supplies a DecryptJsonResponseConverter for every response type, ignoring annotations and never
 * declining, so a Retrofit using it routes all bodies through AESUtil.decode.
 */
package com.velvera.net.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseDecryptConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new DecryptJsonResponseConverter<>(type);
    }
}
