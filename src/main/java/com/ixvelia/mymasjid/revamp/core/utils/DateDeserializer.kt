package com.ixvelia.mymasjid.revamp.core.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date

/**
 * Reads the server's dates, UTC times without an offset such as "2024-03-15T10:20:30.5".
 */
class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
        Date.from(LocalDateTime.parse(json.asString).toInstant(ZoneOffset.UTC))
}
