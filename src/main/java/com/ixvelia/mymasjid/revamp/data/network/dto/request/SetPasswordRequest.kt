/*
 * Carries the fields for setting a password; email and code may be null, while both password
 * fields are required.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.request

data class SetPasswordRequest (
  val email: String?,
  val code: String?,
  val password: String,
  val confirmPassword: String
)
