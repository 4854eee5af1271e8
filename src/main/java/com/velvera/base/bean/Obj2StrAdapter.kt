/*
 * Gson deserializer that returns any JSON element's raw JSON text as a String, or an empty string
 * for a null element.
 */
package com.velvera.base.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class Obj2StrAdapter(): JsonDeserializer<String> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): String
            = element?.toString()?:""
}
