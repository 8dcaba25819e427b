/*
 * Holds an error body deserialized by Gson, whose message field may arrive in any JSON shape. Both
 * derived properties re-run Gson on every access and are not cached.
 */
package com.ixvelia.mymasjid.revamp.core.utils

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixvelia.mymasjid.revamp.data.network.dto.errormodels.ErrorDetails
import com.ixvelia.mymasjid.revamp.data.network.dto.errormodels.ErrorMessage

data class ErrorResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("details")
    val details: String,
    @SerializedName("message")
    val message: Any?
){
    /**
     * Round-trips message through JSON to read it as an ErrorMessage. If that fails, its
     * toString() becomes the second constructor argument.
     */
    val message_2: ErrorMessage
        get() {
            return try {
                Gson().fromJson(Gson().toJson(message), ErrorMessage::class.java)
            } catch (ex: Exception) {
                ErrorMessage("", message.toString(), null, null)
            }
        }

    /**
     * details holds a JSON string and is parsed into ErrorDetails on each read.
     */
    val errorDetails:ErrorDetails
        get() {
            val gson = Gson().fromJson(details, ErrorDetails::class.java)
            return  gson
        }
}
