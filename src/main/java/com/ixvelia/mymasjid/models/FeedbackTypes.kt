/*
 * The list of feedback kinds the server returns; empty until filled.
 */
package com.ixvelia.mymasjid.models

data class FeedbackTypes(
    var model: List<FeedbackTypesModel> = listOf()
)
