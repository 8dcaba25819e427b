/*
 * Mutable models for a response envelope whose model list holds per-day prayer timetables. Each
 * day carries one list per prayer, with iqamah and salah times kept as strings. Every parameter
 * has a default, so each class can be built with no arguments.
 */
package com.ixvelia.mymasjid.models

/**
 * Because errors and message default to a new Any() rather than null, a non-null value does not
 * show that the response carried them.
 */
data class MultipleSalah(
    var errors: Any? = Any(),
    var hasError: Boolean? = false,
    var message: Any? = Any(),
    var model: List<Model>? = listOf()
) {
    /**
     * day defaults to -1, but month and masjidId default to 0; sehri and zawaal hold untyped
     * entries.
     */
    data class Model(
        var asr: List<Asr>? = listOf(),
        var day: Int? = -1,
        var fajr: List<Fajr>? = listOf(),
        var isha: List<Isha>? = listOf(),
        var maghrib: List<Maghrib>? = listOf(),
        var masjidId: Int? = 0,
        var month: Int? = 0,
        var sehri: List<Any>? = listOf(),
        var shouruq: List<Shouruq>? = listOf(),
        var zawaal: List<Any>? = listOf(),
        var zuhr: List<Zuhr>? = listOf()
    ) {
        /**
         * Two default-built instances are not equal, because each gets its own Any() for
         * userSalahName and Any compares by identity.
         */
        data class Asr(
            var id: Int? = 0,
            var iqamahTime: String? = "",
            var salahId: Int? = 0,
            var salahName: String? = "",
            var salahTime: String? = "",
            var userSalahName: Any? = Any()
        )

        data class Fajr(
            var id: Int? = 0,
            var iqamahTime: String? = "",
            var salahId: Int? = 0,
            var salahName: String? = "",
            var salahTime: String? = "",
            var userSalahName: Any? = Any()
        )

        data class Isha(
            var id: Int? = 0,
            var iqamahTime: String? = "",
            var salahId: Int? = 0,
            var salahName: String? = "",
            var salahTime: String? = "",
            var userSalahName: Any? = Any()
        )

        data class Maghrib(
            var id: Int? = 0,
            var iqamahTime: String? = "",
            var salahId: Int? = 0,
            var salahName: String? = "",
            var salahTime: String? = "",
            var userSalahName: Any? = Any()
        )

        data class Shouruq(
            var id: Int? = 0,
            var iqamahTime: String? = "",
            var salahId: Int? = 0,
            var salahName: String? = "",
            var salahTime: String? = "",
            var userSalahName: Any? = Any()
        )

        /**
         * The fields match Asr's, but as a separate class a Zuhr never equals an Asr holding
         * identical values.
         */
        data class Zuhr(
            var id: Int? = 0,
            var iqamahTime: String? = "",
            var salahId: Int? = 0,
            var salahName: String? = "",
            var salahTime: String? = "",
            var userSalahName: Any? = Any()
        )
    }
}
