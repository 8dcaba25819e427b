/*
 * Upgrades the app's stored Realm schema from whatever version a file was last opened with up to
 * the latest one, during Realm's migration callback. The single method walks a local version
 * counter upward: each block checks for one version, edits the schema through the DynamicRealm,
 * then increments the counter so the next block can run in the same call. Most blocks look a class
 * up by name and skip it when it is absent, so files whose schema was built in different shapes
 * can still pass through. Column type changes follow one pattern: add a temporary column, copy
 * each row into it with transform, drop the old column, then rename the temporary one into place.
 * equals and hashCode treat every instance as the same value.
 */
package com.ixvelia.mymasjid.helpers

import io.realm.DynamicRealm
import io.realm.FieldAttribute

/**
 * Implements Realm's migration hook. It holds no fields, so any instance behaves the same as any
 * other.
 */
class RealmMigration : io.realm.RealmMigration {
    /**
     * Realm calls this, inside a write transaction, when the file's stored schema version is older
     * than the configured one. The body starts from oldVersion and runs every later block in
     * order. For example, a file at version 3 runs the blocks for 3 to 4 through 9 to 10, then the
     * final block.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // DynamicRealm exposes an editable schema
        val schema = realm.schema
        // each step upgrades by one version, so several steps can run in sequence
        var version = oldVersion

        // 0 to 1
        if (version == 0L) {
            // schema.get returns null when the class is not in the file, so this branch chooses
            // between converting an existing class and creating it fresh.
            var alarmIntentModel = schema.get("AlarmIntentModel")
            if (alarmIntentModel != null) {
                // Replaces alarmType with a primitive Int copy and then makes it the primary key,
                // so existing rows keep their value (a row with 3 still has 3). addPrimaryKey
                // needs those values to be distinct across rows.
                alarmIntentModel.addField("newAlarmType", Int::class.java)
                    .transform { obj -> obj.setInt("newAlarmType", obj.getInt("alarmType")) }
                    .removeField("alarmType")
                    .renameField("newAlarmType", "alarmType")
                    .addPrimaryKey("alarmType")
            } else {
                // Files without the class get it built directly, with alarmType as the primary key
                // from the start, so no copy is needed.
                alarmIntentModel = schema.create("AlarmIntentModel")
                alarmIntentModel.addField("alarmType", Int::class.java, FieldAttribute.PRIMARY_KEY)
                alarmIntentModel.addField("alarmMinsBefore", Int::class.java)
                alarmIntentModel.addField("actualSalahTime", String::class.java)
                alarmIntentModel.addField("data", String::class.java)
                alarmIntentModel.addField("masjidId", String::class.java)
            }

            // state is renamed, so its values carry over as zipCode. latitude and longitude go
            // from Double to String through toString, so 40.5 is stored as "40.5". isPublish is a
            // primitive Boolean column and so starts out required.
            val masjidDetails = schema.get("MasjidDetails")
            if (masjidDetails != null) {
                masjidDetails.renameField("state", "zipCode")
                    .addField("newLatitude", String::class.java)
                    .transform { obj -> obj.setString("newLatitude", obj.getDouble("latitude").toString()) }
                    .removeField("latitude")
                    .renameField("newLatitude", "latitude")
                    .addField("newLongitude", String::class.java)
                    .transform { obj -> obj.setString("newLongitude", obj.getDouble("longitude").toString()) }
                    .removeField("longitude")
                    .renameField("newLongitude", "longitude")
                    .addField("imageUrl", String::class.java)
                    .addField("isPublish", Boolean::class.java)
            }

            // Dropping the two language columns discards their data. Step 3 to 4 later adds
            // primaryLanguage back as a link to a PrimaryLanguage object.
            val masjidSalahModel = schema.get("MasjidSalahModel")
            if (masjidSalahModel != null) {
                masjidSalahModel.removeField("primaryLanguage")
                masjidSalahModel.removeField("secondaryLanguage")
                masjidSalahModel.addField("lastUpdatedAt", String::class.java)
            }

            // Int::class.java and Boolean::class.java map to Java primitives, so these columns are
            // non-nullable and existing rows get 0 or false.
            val masjidSettings = schema.get("MasjidSettings")
            if (masjidSettings != null) {
                masjidSettings.addField("hijriOffset", Int::class.java)
                    .addField("jummahTimeEqualsZuhrTime", Boolean::class.java)
                    .addField("showTomorrowIqamahTimes", Boolean::class.java)
                    .addField("standardIqamahCalculation", Boolean::class.java)
                    .addField("showIqamahMinutesasTime", Boolean::class.java)
                    .addField("showHijriCalender", Boolean::class.java)
            }

            // String columns added this way are nullable, so existing rows hold null here. Step 4
            // to 5 later marks each of them required.
            val salahTiming = schema.get("SalahTiming")
            if (salahTiming != null) {
                salahTiming.addField("iqamahFajr", String::class.java)
                    .addField("iqamahZuhr", String::class.java)
                    .addField("iqamahAsr", String::class.java)
                    .addField("iqamahMaghrib", String::class.java)
                    .addField("iqamahIsha", String::class.java)
            }

            val syncDto = schema.create("SyncDto")
            val errorDto = schema.create("SyncErrorDto")
            errorDto.addField("errorMessage", String::class.java)
                .addRealmListField("memberNames", String::class.java)

            // Holds one modification-time string per data area, all nullable.
            val modelDto = schema.create("SyncModelDto")
            modelDto.addField("masjidLastModificationTime", String::class.java)
                .addField("masjidSettingsLastModificationTime", String::class.java)
                .addField("masjidSalahTimeLastModificationTime", String::class.java)
                .addField("masjidMessagesLastModificationTime", String::class.java)
                .addField("masjidLanguageSettingsLastModificationTime", String::class.java)
                .addField("masjidIqamahTimeLastModificationTime", String::class.java)

            // errors is a list of SyncErrorDto objects and model is a single link to SyncModelDto,
            // which is why both classes are built above.
            syncDto.addField("hasError", Boolean::class.java)
                .addField("message", String::class.java)
                .addRealmListField("errors", errorDto)
                .addRealmObjectField("model", modelDto)
            // Bumping the counter lets the next block match in the same call, so a version 0 file
            // flows through every later step.
            version++
        }

        // 1 to 2
        if (version == 1L) {
            // iqamah timings
            val iqamahTimings = schema.get("IqamahTimings")
            if (iqamahTimings != null) {
                // Makes each listed IqamahTimings column non-nullable.
                iqamahTimings.setRequired("fajr", true)
                    .setRequired("zuhr", true)
                    .setRequired("asr", true)
                    .setRequired("maghrib", true)
                    .setRequired("isha", true)
                    .setRequired("jumah", true)
                    .setRequired("playSoundBeforeIqamah", true)
                    .setRequired("showIqamahTime", true)
            }
            version++
        }

        // 2 to 3
        if (version == 2L) {
            // masjid
            val masjidModel = schema.get("MasjidModel")
            // MasjidModel's isFavorite and id become non-nullable.
            if (masjidModel != null) {
                masjidModel.setRequired("isFavorite", true)
                masjidModel.setRequired("id", true)
            }

            // masjid settings
            val masjidSettings = schema.get("MasjidSettings")
            if (masjidSettings != null) {
                // These three columns are made required without a check.
                masjidSettings.setRequired("isDstOn", true)
                masjidSettings.setRequired("isTimingsUploaded", true)
                masjidSettings.setRequired("showJumahTime", true)
                // The isRequired checks leave alone any columns that are already required, such as
                // files that got them as primitive columns in step 0 to 1.
                if (!masjidSettings.isRequired("hijriOffset")) {
                    masjidSettings.setRequired("hijriOffset", true)
                }
                if (!masjidSettings.isRequired("jummahTimeEqualsZuhrTime")) {
                    masjidSettings.setRequired("jummahTimeEqualsZuhrTime", true)
                }
                if (!masjidSettings.isRequired("showTomorrowIqamahTimes")) {
                    masjidSettings.setRequired("showTomorrowIqamahTimes", true)
                }
                if (!masjidSettings.isRequired("standardIqamahCalculation")) {
                    masjidSettings.setRequired("standardIqamahCalculation", true)
                }
                if (!masjidSettings.isRequired("showIqamahMinutesasTime")) {
                    masjidSettings.setRequired("showIqamahMinutesasTime", true)
                }
                if (!masjidSettings.isRequired("showHijriCalender")) {
                    masjidSettings.setRequired("showHijriCalender", true)
                }
            }

            // message center
            val messageCenter = schema.get("MessageCenterModel")
            // Both paths end with a non-nullable languageId and isRTL column: an existing column
            // is marked required, and a missing one is added as a primitive, which is required by
            // type.
            if (messageCenter != null) {
                messageCenter.setRequired("id", true)
                if (messageCenter.hasField("languageId")) {
                    messageCenter.setRequired("languageId", true)
                } else {
                    messageCenter.addField("languageId", Int::class.java)
                }
                if (messageCenter.hasField("isRTL")) {
                    messageCenter.setRequired("isRTL", true)
                } else {
                    messageCenter.addField("isRTL", Boolean::class.java)
                }
            }
            version++
        }

        // 3 to 4
        if (version == 3L) {
            // PrimaryLanguage is created and linked only when MasjidSalahModel exists and
            // PrimaryLanguage does not. Otherwise this step changes nothing and only advances the
            // counter.
            val masjidSalahModel = schema.get("MasjidSalahModel")
            if (masjidSalahModel != null) {
                var primaryLanguage = schema.get("PrimaryLanguage")
                if (primaryLanguage == null) {
                    primaryLanguage = schema.create("PrimaryLanguage")
                    // All nine columns are nullable Strings.
                    primaryLanguage.addField("adhan", String::class.java)
                        .addField("iqamah", String::class.java)
                        .addField("fajr", String::class.java)
                        .addField("zuhr", String::class.java)
                        .addField("asr", String::class.java)
                        .addField("maghrib", String::class.java)
                        .addField("isha", String::class.java)
                        .addField("shouruq", String::class.java)
                        .addField("jumah", String::class.java)

                    // Object links in Realm are nullable, so existing MasjidSalahModel rows start
                    // with no primaryLanguage.
                    masjidSalahModel.addRealmObjectField("primaryLanguage", primaryLanguage)
                }
            }
            version++
        }

        // 4 to 5
        if (version == 4L) {
            // masjid settings
            val masjidSettings = schema.get("MasjidSettings")
            if (masjidSettings != null) {
                // jumahTime becomes non-nullable on MasjidSettings.
                masjidSettings.setRequired("jumahTime", true)
            }

            // message center
            val messageCenter = schema.get("MessageCenter")
            // Targets the separate MessageCenter class, which step 9 to 10 removes from the
            // schema.
            if (messageCenter != null) {
                messageCenter.setRequired("hasError", true)
            }

            // masjid
            val masjidModel = schema.get("MasjidModel")
            if (masjidModel != null) {
                // guidId and name become required on MasjidModel, in two separately guarded calls.
                masjidModel.setRequired("guidId", true)
            }
            if (masjidModel != null) {
                masjidModel.setRequired("name", true)
            }

            // salah
            val masjidSalahModel = schema.get("MasjidSalahModel")
            if (masjidSalahModel != null) {
                // lastUpdatedAt was added as a nullable String in step 0 to 1 and is made required
                // here.
                masjidSalahModel.setRequired("lastUpdatedAt", true)
            }
            val salahTiming = schema.get("SalahTiming")
            if (salahTiming != null) {
                // Each SalahTiming column, including the five iqamah columns from step 0 to 1, is
                // made required in its own guarded call. Every call uses the same lookup.
                salahTiming.setRequired("fajr", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("shouruq", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("zuhr", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("asr", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("maghrib", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("isha", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("day", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("month", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("iqamahFajr", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("iqamahZuhr", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("iqamahAsr", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("iqamahMaghrib", true)
            }
            if (salahTiming != null) {
                salahTiming.setRequired("iqamahIsha", true)
            }

            // masjid root
            val masjidRootModel = schema.get("MasjidRootModel")
            if (masjidRootModel != null) {
                // hasError and message become required on the masjid root model.
                masjidRootModel.setRequired("hasError", true)
            }
            if (masjidRootModel != null) {
                masjidRootModel.setRequired("message", true)
            }

            // salah root
            val salahRootModel = schema.get("SalahRootModel")
            if (salahRootModel != null) {
                // The same two columns become required on the salah root model.
                salahRootModel.setRequired("hasError", true)
            }
            if (salahRootModel != null) {
                salahRootModel.setRequired("message", true)
            }
            version++
        }

        // 5 to 6
        if (version == 5L) {
            // Removes a fixed set of month, weekday and label columns from PrimaryLanguage. Each
            // removal is guarded by hasField, so only columns that are actually present are
            // removed, whatever shape earlier versions left.
            val primaryLanguage = schema.get("PrimaryLanguage")
            if (primaryLanguage != null) {
                if (primaryLanguage.hasField("monthDecember")) {
                    primaryLanguage.removeField("monthDecember")
                }
                if (primaryLanguage.hasField("monthNovember")) {
                    primaryLanguage.removeField("monthNovember")
                }
                if (primaryLanguage.hasField("monthOctober")) {
                    primaryLanguage.removeField("monthOctober")
                }
                if (primaryLanguage.hasField("monthSeptember")) {
                    primaryLanguage.removeField("monthSeptember")
                }
                if (primaryLanguage.hasField("monthAugust")) {
                    primaryLanguage.removeField("monthAugust")
                }
                if (primaryLanguage.hasField("monthJuly")) {
                    primaryLanguage.removeField("monthJuly")
                }
                if (primaryLanguage.hasField("monthJune")) {
                    primaryLanguage.removeField("monthJune")
                }
                if (primaryLanguage.hasField("monthMay")) {
                    primaryLanguage.removeField("monthMay")
                }
                if (primaryLanguage.hasField("monthApril")) {
                    primaryLanguage.removeField("monthApril")
                }
                if (primaryLanguage.hasField("monthMarch")) {
                    primaryLanguage.removeField("monthMarch")
                }
                if (primaryLanguage.hasField("monthFebruary")) {
                    primaryLanguage.removeField("monthFebruary")
                }
                if (primaryLanguage.hasField("monthJanuary")) {
                    primaryLanguage.removeField("monthJanuary")
                }
                if (primaryLanguage.hasField("weekdaySunday")) {
                    primaryLanguage.removeField("weekdaySunday")
                }
                if (primaryLanguage.hasField("weekdaySaturday")) {
                    primaryLanguage.removeField("weekdaySaturday")
                }
                if (primaryLanguage.hasField("weekdayFriday")) {
                    primaryLanguage.removeField("weekdayFriday")
                }
                if (primaryLanguage.hasField("weekdayThursday")) {
                    primaryLanguage.removeField("weekdayThursday")
                }
                if (primaryLanguage.hasField("weekdayWednesday")) {
                    primaryLanguage.removeField("weekdayWednesday")
                }
                if (primaryLanguage.hasField("weekdayTuesday")) {
                    primaryLanguage.removeField("weekdayTuesday")
                }
                if (primaryLanguage.hasField("weekdayMonday")) {
                    primaryLanguage.removeField("weekdayMonday")
                }
                if (primaryLanguage.hasField("in")) {
                    primaryLanguage.removeField("in")
                }
                if (primaryLanguage.hasField("to")) {
                    primaryLanguage.removeField("to")
                }
                if (primaryLanguage.hasField("hours")) {
                    primaryLanguage.removeField("hours")
                }
                if (primaryLanguage.hasField("minutes")) {
                    primaryLanguage.removeField("minutes")
                }
                if (primaryLanguage.hasField("dstOff")) {
                    primaryLanguage.removeField("dstOff")
                }
                if (primaryLanguage.hasField("dstOn")) {
                    primaryLanguage.removeField("dstOn")
                }
                if (primaryLanguage.hasField("tomorrow")) {
                    primaryLanguage.removeField("tomorrow")
                }
                if (primaryLanguage.hasField("salah")) {
                    primaryLanguage.removeField("salah")
                }
                if (primaryLanguage.hasField("salahTimesHeader")) {
                    primaryLanguage.removeField("salahTimesHeader")
                }
                if (primaryLanguage.hasField("isRTL")) {
                    primaryLanguage.removeField("isRTL")
                }
                if (primaryLanguage.hasField("name")) {
                    primaryLanguage.removeField("name")
                }
                if (primaryLanguage.hasField("id")) {
                    primaryLanguage.removeField("id")
                }

                // This covers files where PrimaryLanguage already existed in step 3 to 4, so no
                // link was added then. It adds the primaryLanguage link only if MasjidSalahModel
                // still lacks it.
                val masjidSalahModel = schema.get("MasjidSalahModel")
                if (masjidSalahModel != null) {
                    if (!masjidSalahModel.hasField("primaryLanguage")) {
                        masjidSalahModel.addRealmObjectField("primaryLanguage", primaryLanguage)
                    }
                }
            }

            // message center
            val messageCenterModel = schema.get("MessageCenterModel")
            // Adds four nullable String columns when missing and removes three columns when
            // present. It then drops the primary key, so id values are no longer kept unique until
            // step 7 to 8 restores a key.
            if (messageCenterModel != null) {
                if (!messageCenterModel.hasField("lastUpdatedAt")) {
                    messageCenterModel.addField("lastUpdatedAt", String::class.java)
                }
                if (!messageCenterModel.hasField("imagePath")) {
                    messageCenterModel.addField("imagePath", String::class.java)
                }
                if (!messageCenterModel.hasField("title")) {
                    messageCenterModel.addField("title", String::class.java)
                }
                if (!messageCenterModel.hasField("messageType")) {
                    messageCenterModel.addField("messageType", String::class.java)
                }

                if (messageCenterModel.hasField("isPrimary")) {
                    messageCenterModel.removeField("isPrimary")
                }
                if (messageCenterModel.hasField("header")) {
                    messageCenterModel.removeField("header")
                }
                if (messageCenterModel.hasField("type")) {
                    messageCenterModel.removeField("type")
                }
                if (messageCenterModel.hasPrimaryKey()) {
                    messageCenterModel.removePrimaryKey()
                }
            }

            // isPublish was added as a primitive Boolean in step 0 to 1 and so is required. It is
            // switched back to nullable only when the column exists and is still required.
            val masjidDetails = schema.get("MasjidDetails")
            if (masjidDetails != null) {
                if (masjidDetails.hasField("isPublish")) {
                    if (masjidDetails.isRequired("isPublish")) {
                        masjidDetails.setRequired("isPublish", false)
                    }
                }
            }
            version++
        }

        // 6 to 7
        if (version == 6L) {
            // cityId and countryId are primitive Ints and default to 0. The two String columns are
            // added nullable and then immediately made required.
            val masjidModel = schema.get("MasjidModel")
            if (masjidModel != null) {
                masjidModel.addField("cityId", Int::class.java)
                masjidModel.addField("countryId", Int::class.java)
                masjidModel.addField("countryName", String::class.java)
                masjidModel.addField("cityName", String::class.java)

                masjidModel.setRequired("cityName", true)
                masjidModel.setRequired("countryName", true)
            }
            version++
        }

        // 7 to 8
        if (version == 7L) {
            val messageCenterModel = schema.get("MessageCenterModel")
            // The event columns are nullable Strings plus a primitive Long, which defaults to 0.
            // The key rebuild below needs distinct id values across rows, since uniqueness has not
            // been enforced since step 5 to 6 dropped the key.
            if (messageCenterModel != null) {
                messageCenterModel.addField("eventStartDateTime", String::class.java)
                messageCenterModel.addField("eventEndDateTime", String::class.java)
                messageCenterModel.addField("eventIDCalendar", Long::class.java)

                // modify the primary key
                messageCenterModel.addField("newID", Int::class.java)
                    .transform { obj -> obj.setInt("newID", obj.getInt("id")) }
                    .removeField("id") // removes id as PrimaryKey
                    .renameField("newID", "id") // rename the temp column to the primary key id
                    .addPrimaryKey("id")
            }
            version++
        }

        // 8 to 9
        if (version == 8L) {
            // Despite the variable name, this block edits the MasjidModel class. It adds
            // masjidLogo as a nullable String, and the next block makes it required.
            val messageCenterModel = schema.get("MasjidModel")
            if (messageCenterModel != null) {
                messageCenterModel.addField("masjidLogo", String::class.java)
            }
            if (messageCenterModel != null) {
                messageCenterModel.isRequired("masjidLogo")
            }
            version++
        }

        // 9 to 10
        if (version == 9L) {
            // The MessageCenter class is removed from the schema. realm.delete then removes every
            // stored MessageCenterModel object but keeps the class, so the columns added below go
            // onto an empty table.
            schema.remove("MessageCenter")
            realm.delete("MessageCenterModel")

            val messageCenterModel = schema.get("MessageCenterModel")
            if (messageCenterModel != null) {
                messageCenterModel.addField("masjidGuidId", String::class.java)
            }
            if (messageCenterModel != null) {
                messageCenterModel.addField("masjidName", String::class.java)
            }
            if (messageCenterModel != null) {
                // javaObjectType gives java.lang.Integer, so sortOrder is nullable, unlike the
                // primitive Int columns elsewhere.
                messageCenterModel.addField("sortOrder", Int::class.javaObjectType)
            }

            val masjidModel = schema.get("MasjidModel")
            if (masjidModel != null) {
                // masjidLogo from step 8 to 9 becomes required here.
                masjidModel.setRequired("masjidLogo", true)
            }
            version++
        }

        // 10 to 11
        if (version == 10L) {
            // shouldRequireField stays null when MasjidSettings is missing, which skips the block.
            // A non-null value means the class was found, which is what the !! relies on. The
            // column is added as a required Boolean only when it does not already exist.
            val masjidSettings = schema.get("MasjidSettings")
            var shouldRequireField: Boolean? = null
            if (masjidSettings != null) {
                shouldRequireField = masjidSettings.hasField("displayTimeIn12HourFormat")
            }
            if (shouldRequireField != null) {
                if (!shouldRequireField) {
                    masjidSettings!!.addField("displayTimeIn12HourFormat", Boolean::class.java, FieldAttribute.REQUIRED)
                }
            }
        }
    }

    /**
     * Any instance of this class equals any other, so two configurations built with separate
     * instances compare as equal. The null check is redundant with the is test, since null is
     * never an instance.
     */
    override fun equals(other: Any?): Boolean {
        val isEqual = other != null && other is RealmMigration
        return isEqual
    }

    /**
     * Every instance returns the same hash from the class object, which keeps it consistent with
     * equals, where all instances are equal.
     */
    override fun hashCode(): Int {
        return RealmMigration::class.java.hashCode()
    }
}
