/*
 * Describes one consent item read from the network, with Gson mapping each JSON key to the
 * matching property.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable so the whole object can be passed or stored; isSelected is mutable and starts
 * false.
 */
data class Consent(
  @SerializedName("id")
  val id: String,

  @SerializedName("title")
  val title: String,

  @SerializedName("link")
  val link: String,

  @SerializedName("description")
  val description: String?,

  var isSelected: Boolean = false
): Serializable
