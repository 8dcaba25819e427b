package com.ixvelia.mymasjid.models

/**
 * Feedback as the feedback screen sends it, filled in field by field.
 */
class PostFeedbackModel {
    var feedbackTypeId: Int = 0
    var userComments: String = ""
    var userEmail: String = ""
    var userDeviceName: String = ""
    var userAppVersion: String = ""
    var userDeviceOS: String = ""
    var masjidGuid: String = ""
    var masjidName: String = ""
}
