/*
 * Gson deserializer that keeps any JSON value as its raw JSON text.
 */
package com.velvera.third.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class Obj2StrAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        // The object {"a":1} yields the text {"a":1}, and a JSON string keeps its quotes.
        return json?.toString() ?: ""
    }
}
