package com.ixvelia.mymasjid.models

/**
 * One kind of feedback; the spinner shows its name through toString().
 */
data class FeedbackTypesModel(
    var feedbackTypeValue: Int = 0,
    var feedbackTypeName: String = ""
) {
    override fun toString(): String = feedbackTypeName
}
