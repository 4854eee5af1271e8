/*
 * Deserializes any JSON element into its raw JSON text, so a String field can hold an object or
 * array; a null element yields an empty string.
 */
package com.velvera.comic.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class Obj2StrAdapter : JsonDeserializer<String?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        return json?.toString() ?: ""
    }
}
