/*
 * Encodes request values: String.valueOf turns each into text (null gives "null"), which
 * AESUtil.encode then transforms.
 */
package com.velvera.net.retrofit;

import java.io.IOException;

import retrofit2.Converter;

public class RequestEncryptConverter<T> implements Converter<T, String> {

    @Override
    public String convert(T value) throws IOException {

        return AESUtil.encode(String.valueOf(value));
    }
}
