/*
 * Wraps every read and write this app makes to the default Realm database: per-masjid salah roots
 * with their daily timings, iqamah offsets, settings and language labels, favourite mosques,
 * alarms and message-center entries. Each method opens its own Realm instance, runs a query or a
 * transaction, and closes the instance before returning. Results are handed back as detached
 * copies made with copyFromRealm, so callers can keep using them after the instance is closed.
 * insertSalahRootModel is the main write path: it mirrors a few settings into
 * SharedPrefRepository, replaces any stored root for the same masjid, and inserts the new one.
 */
package com.ixvelia.mymasjid.repositories.database

import android.util.Log
import com.ixvelia.mymasjid.helpers.utils.TimeUtils
import com.ixvelia.mymasjid.models.AlarmIntentModel
import com.ixvelia.mymasjid.models.IqamahTimings
import com.ixvelia.mymasjid.models.MasjidDetails
import com.ixvelia.mymasjid.models.MasjidDetailsByGuid
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.models.MasjidSalahModel
import com.ixvelia.mymasjid.models.MasjidSettings
import com.ixvelia.mymasjid.models.MessageCenterModel
import com.ixvelia.mymasjid.models.PrimaryLanguage
import com.ixvelia.mymasjid.models.SalahRootModel
import com.ixvelia.mymasjid.models.SalahTiming
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

object DataBaseRepository {

    private var guidIds: ArrayList<String>? = null


    /**
     * Copies every stored SalahRootModel out of Realm and closes the instance, then scans the
     * copies linearly for the first one whose masjidDetails.guidId matches masjidId ignoring case.
     * It returns that root's lastUpdatedAt, or "" when masjidId is empty, nothing is stored, or
     * nothing matches. Roots with a null model or null masjidDetails are skipped.
     */
    fun getLastSyncTime(masjidId: String): String {
        var lastUpdatedAt = ""
        if (masjidId.isNotEmpty()) {
            Log.d("RealmDb", "getLastSyncTime")
            val realm = Realm.getDefaultInstance()
            val rootList = realm.where(SalahRootModel::class.java).findAll()

            val salahRootModels = realm.copyFromRealm(rootList)
            realm.close()

            if (!salahRootModels.isNullOrEmpty()) {

                var index = -1
                for (i in 0 until salahRootModels.size) {
                    if (salahRootModels[i].model != null && salahRootModels[i].model!!.masjidDetails != null) {
                        if (salahRootModels[i].model!!.masjidDetails!!.guidId.equals(masjidId, true)) {
                            index = i
                            break
                        }
                    }
                }
                if (index > -1) {
                    lastUpdatedAt = salahRootModels[index].model!!.lastUpdatedAt
                }
            }
        }
        return lastUpdatedAt
    }

    /**
     * Same lookup as getLastSyncTime, but it runs on Dispatchers.IO and closes the instance in
     * finally, so the instance is also released when the query throws. A null model, masjidDetails
     * or guidId makes the case-insensitive equals false, so such roots never match.
     */
    suspend fun getLastSyncTimeAsync(masjidId: String): String =
        withContext(Dispatchers.IO) {
            if (masjidId.isEmpty()) return@withContext ""

            val realm = Realm.getDefaultInstance()
            try {
                val salahRootModels = realm.copyFromRealm(realm.where(SalahRootModel::class.java).findAll())

                val matchingModel = salahRootModels.find {
                    it.model?.masjidDetails?.guidId.equals(masjidId, true)
                }

                matchingModel?.model?.lastUpdatedAt ?: ""
            } finally {
                realm.close()
            }
        }


    /**
     * Unlike the scan above, this uses an exact, case-sensitive Realm query on the nested guidId
     * path and takes the first hit. That root is copied before close() because a managed object
     * can no longer be read once its Realm is closed.
     */
    fun getSalahRootModel(masjidId: String): SalahRootModel? {
        Log.d("RealmDb", "getSalahRootModel")
        val realm = Realm.getDefaultInstance()
        val salahRootModel = realm.where(SalahRootModel::class.java)
            .equalTo("model.masjidDetails.guidId", masjidId)
            .findFirst()

        val rootModel =  if (salahRootModel != null) {
            realm.copyFromRealm(salahRootModel)
        } else {
            null
        }
        realm.close()

        return rootModel
    }


    /**
     * Looks up today's entry in the masjid's salahTimings list. Calendar.MONTH is zero-based, so
     * it adds 1 to match the stored month: in March the query uses month 3. It returns null for an
     * empty id, an unknown masjid, or a missing day.
     */
    fun getTodaySalahTiming(masjidID: String): SalahTiming? {
        var salahTiming: SalahTiming? = null
        if (masjidID.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            Log.d("RealmDb", "getTodaySalahTiming")

            val realm = Realm.getDefaultInstance()

            //query the database
            val masjidSalahModel = realm.where(MasjidSalahModel::class.java)
                .equalTo("masjidDetails.guidId", masjidID).findFirst()
            masjidSalahModel?.salahTimings?.let {
                val timing = it.where()
                    .equalTo("day", day)
                    .equalTo("month", month)
                    .findFirst()

                timing?.let {
                    val salahTime = realm.copyFromRealm(timing)
                    // The detached copy is passed through TimeUtils.removePrecedingZero before it
                    // is returned. getSpecificDaySalahTiming skips this step.
                    salahTiming = TimeUtils.removePrecedingZero(salahTime)
                }
            }
            realm.close()
        }
        return salahTiming
    }

    /**
     * Same query as getTodaySalahTiming, but a day is added to the calendar first. Calendar.add
     * rolls over month and year, so on 31 January the query becomes day 1, month 2.
     */
    fun getTomorrowSalahTiming(masjidID: String): SalahTiming? {
        var salahTiming: SalahTiming? = null
        if (masjidID.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            Log.d("RealmDb", "getTomorrowSalahTiming")

            val realm = Realm.getDefaultInstance()

            //query the database
            val masjidSalahModel = realm.where(MasjidSalahModel::class.java)
                .equalTo("masjidDetails.guidId", masjidID).findFirst()
            masjidSalahModel?.salahTimings?.let {
                val timing = it.where()
                    .equalTo("day", day)
                    .equalTo("month", month)
                    .findFirst()

                timing?.let {
                    val salahTime = realm.copyFromRealm(timing)
                    salahTiming = TimeUtils.removePrecedingZero(salahTime)
                }
            }
            realm.close()
        }
        return salahTiming
    }


    /**
     * dayOfMonth and month are used exactly as given, so month must be 1-based to match the stored
     * values. Unlike the today and tomorrow variants, the copy is returned without
     * removePrecedingZero.
     */
    fun getSpecificDaySalahTiming(masjidID: String, dayOfMonth: Int, month: Int): SalahTiming? {
        var salahTiming: SalahTiming? = null
        if (masjidID.isNotEmpty()) {
            Log.d("RealmDb", "getSpecificDaySalahTiming")
            val realm = Realm.getDefaultInstance()

            //query the database
            val masjidSalahModel = realm.where(MasjidSalahModel::class.java)
                .equalTo("masjidDetails.guidId", masjidID).findFirst()
            masjidSalahModel?.salahTimings?.let {
                val timing = it.where()
                    .equalTo("day", dayOfMonth)
                    .equalTo("month", month)
                    .findFirst()

                timing?.let {
                    val salahTime = realm.copyFromRealm(timing)
                    salahTiming = salahTime
                }
            }
            realm.close()
        }
        return salahTiming
    }

    /**
     * Returns masjidSettings.standardIqamahCalculation from the stored MasjidSalahModel, or false
     * when no model matches. A matching model with null masjidSettings throws at the !!.
     */
    fun getMasjidIqamahCalculationMethod(masjidID: String): Boolean {
        Log.d("RealmDb", "getMasjidIqamahCalculationMethod")
        val realm = Realm.getDefaultInstance()
        val masjidSalahModel = realm.where(MasjidSalahModel::class.java)
            .equalTo("masjidDetails.guidId", masjidID).findFirst()
        var isNoralIqamahEnabled = false
        if (masjidSalahModel != null) {
            isNoralIqamahEnabled = realm.copyFromRealm(masjidSalahModel).masjidSettings!!.standardIqamahCalculation
        }
        realm.close()
        return isNoralIqamahEnabled
    }

    /**
     * Reads the root's iqamahTimings object and returns a detached copy, or null when the root or
     * the object is missing. The root's model is asserted non-null.
     */
    fun getIqamahTimingsOffsets(masjidId: String): IqamahTimings? {
        Log.d("RealmDb", "getIqamahTimingsOffsets")
        val realm = Realm.getDefaultInstance()
        val masjidSalahModel = realm.where(SalahRootModel::class.java)
            .equalTo("model.masjidDetails.guidId", masjidId)
            .findFirst()
        var iqamahTimings: IqamahTimings?
        if (masjidSalahModel != null) {
            iqamahTimings = if (masjidSalahModel.model!!.iqamahTimings != null) {
                realm.copyFromRealm(masjidSalahModel.model!!.iqamahTimings!!)
            } else {
                null
            }
        } else {
            iqamahTimings = null
        }
        realm.close()
        return iqamahTimings
    }

    /**
     * Despite the shared name, this overload returns a SalahTiming from the root's salahTimings
     * list. It copies the whole list out of Realm and filters it in memory for the given month and
     * day. When several entries match, the first is returned.
     */
    fun getIqamahTimingsOffsets(masjidId: String, month: Int, day: Int): SalahTiming? {
        Log.d("RealmDb", "getIqamahTimingsOffsets")
        val realm = Realm.getDefaultInstance()
        val masjidSalahModel = realm.where(SalahRootModel::class.java)
            .equalTo("model.masjidDetails.guidId", masjidId)
            .findFirst()
        return if (masjidSalahModel != null) {
            var iqamahTimings = masjidSalahModel.model!!.salahTimings?.let {
                realm.copyFromRealm(it)
            }
            val singleTiming =
                iqamahTimings?.filter { timing -> timing.month == month && timing.day == day }
            if (singleTiming != null) {
                realm.close()
            }
            if (!singleTiming.isNullOrEmpty()) {
                singleTiming[0]
            } else {
                null
            }
        } else {
            realm.close()
            null
        }
    }

    /**
     * Returns a detached copy of the root's masjidSettings. The result is null when the root is
     * missing or has no settings, and a root with a null model throws at the !!.
     */
    fun getMasjidSettings(masjidId: String): MasjidSettings? {
        val realm = Realm.getDefaultInstance()

        val masjidSalahModel = realm.where(SalahRootModel::class.java)
            .equalTo("model.masjidDetails.guidId", masjidId)
            .findFirst()
        return if (masjidSalahModel != null) {
            val masjidSettings = masjidSalahModel.model!!.masjidSettings?.let { realm.copyFromRealm(it) }
            realm.close()
            masjidSettings

        } else {
            realm.close()
            null
        }
    }

    /**
     * Returns a detached copy of the root's masjidDetails. A null model yields null here instead
     * of throwing, because this method uses safe calls.
     */
    fun getMasjidDetails(masjidId: String): MasjidDetails? {
        val realm = Realm.getDefaultInstance()

        val masjidSalahModel = realm.where(SalahRootModel::class.java)
            .equalTo("model.masjidDetails.guidId", masjidId)
            .findFirst()
        val masjidDetails = if (masjidSalahModel != null) {
            masjidSalahModel.model?.masjidDetails?.let { realm.copyFromRealm(it) }
        } else {
            null
        }
        realm.close()
        return masjidDetails
    }

    /**
     * Returns a detached copy of the root's primaryLanguage, or null. getTitleLabels below runs
     * the same query but uses safe calls instead of asserting model.
     */
    fun getMasjidPrimaryLanguage(masjidId: String): PrimaryLanguage? {

        val realm = Realm.getDefaultInstance()
        val masjidSalahModel = realm.where(SalahRootModel::class.java)
            .equalTo("model.masjidDetails.guidId", masjidId)
            .findFirst()
        return if (masjidSalahModel != null) {
            val primaryLanguage = masjidSalahModel.model!!.primaryLanguage?.let { realm.copyFromRealm(it) }
            realm.close()
            primaryLanguage
        } else {
            realm.close()
            null
        }
    }

    /**
     * The response body is cast to SalahRootModel, so any other body type throws a
     * ClassCastException. A null body does nothing. Before Realm is touched, the hijri offset and
     * the primary and secondary language names are written to preferences, with 0 or "" as the
     * fallback when the values are missing.
     */
    fun insertSalahRootModel(
        sharedPrefRepository: SharedPrefRepository, response: Response<*>
    ) {
        val salahRootModel = response.body() as SalahRootModel?
        if (salahRootModel != null) {

            // Update Hijri Offset to App Settings
            val hijriOffset = salahRootModel.model?.masjidSettings?.hijriOffset ?: 0
            // The preferences are updated first, even if a later Realm step throws.
            sharedPrefRepository.hijriOffset = hijriOffset

            // Update Primary Language to App Settings
            sharedPrefRepository.primaryLanguage = salahRootModel.model?.primaryLanguage?.name ?: ""

            // Update Secondary Language to App Settings
            sharedPrefRepository.secondaryLanguage = salahRootModel.model?.secondaryLanguage?.name ?: ""

            val realm = Realm.getDefaultInstance()
            // In case there is no realm instance
            realm?.let {

                // Finds an existing root whose guidId matches the incoming one ignoring case, then
                // deletes its salah timings, iqamah timings, settings and details before the model
                // and the root. Realm does not cascade deletes, so removing only the root would
                // leave those child objects orphaned. Every stored root and the incoming root must
                // have a non-null model and masjidDetails, or the !! throws inside the
                // transaction.
                realm.executeTransaction {
                    var index = -1
                    val realmList = it.where(SalahRootModel::class.java).findAll()
                    if (realmList != null) {
                        for (i in 0 until realmList.size) {
                            if (realmList[i]!!.model!!.masjidDetails!!.guidId.equals(
                                    salahRootModel.model!!.masjidDetails!!.guidId, true
                                )) {
                                index = i
                                break
                            }
                        }
                    }

                    if (index > -1) {

                        val model = realmList[index]!!.model
                        if(model != null) {
                            model.salahTimings.deleteAllFromRealm()
                            model.iqamahTimings?.deleteFromRealm()
                            model.masjidSettings?.deleteFromRealm()
                            model.masjidDetails?.deleteFromRealm()
                            model.deleteFromRealm()
                        }
                        realmList[index]?.deleteFromRealm()
                        // The DST flag is reset only when an older root was replaced. updateDSTBit
                        // then runs with the new root, after the old data is gone and before the
                        // insert.
                        sharedPrefRepository.setIsDSTEnabled(false)
                    }
                }
                TimeUtils.updateDSTBit(sharedPrefRepository, salahRootModel)
                // The new root is inserted in a separate transaction, after the old one has been
                // committed. insert does not return a managed object, so nothing is copied back.
                realm.beginTransaction()
                realm.insert(salahRootModel)
                realm.commitTransaction()

                realm.close()
            }
        }
    }

    //favorite utility functions
    val allFavoriteMosques: List<MasjidModel>?
        get() {
            // Returns detached copies of all MasjidModel rows with isFavorite true. It returns
            // null, not an empty list, when there are none, so callers must handle null.
            Log.d("RealmDb", "allFavoriteMosques")
            val realm = Realm.getDefaultInstance()
            val realmResults = realm.where(MasjidModel::class.java).equalTo("isFavorite", true)
                .findAll()
            var copiedRealmResults: List<MasjidModel>? = null
            if (realmResults != null && realmResults.isNotEmpty()) {
                copiedRealmResults = realm.copyFromRealm(realmResults)
            }
            realm.close()
            return copiedRealmResults
        }

    /**
     * Same as allFavoriteMosques, but leaves out the row whose guidId equals masjidGuid exactly.
     * It also returns null when nothing is left.
     */
    fun allFavoriteMosquesExceptActive(masjidGuid: String): List<MasjidModel>? {
        Log.d("RealmDb", "allFavoriteMosquesExceptActive")
        val realm = Realm.getDefaultInstance()
        val realmResults = realm.where(MasjidModel::class.java)
            .equalTo("isFavorite", true)
            .notEqualTo("guidId", masjidGuid)
            .findAll()
        var copiedRealmResults: List<MasjidModel>? = null
        if (realmResults != null && realmResults.isNotEmpty()) {
            copiedRealmResults = realm.copyFromRealm(realmResults)
        }
        realm.close()
        return copiedRealmResults
    }

    /**
     * Counts favourite rows in the database without copying any objects.
     */
    fun getFavoriteMosqueCount(): Long {
        Log.d("RealmDb", "favoriteMosqueCount")
        val realm = Realm.getDefaultInstance()
        val realmResults =
            realm.where(MasjidModel::class.java).equalTo("isFavorite", true).count()
        realm.close()
        return realmResults
    }

    /**
     * Returns false both when no MasjidModel has this guidId and when the stored row is not marked
     * as a favourite.
     */
    fun isMasjidFav(masjidId: String): Boolean {
        val realm = Realm.getDefaultInstance()
        var isFavMosque = false
        val masjidModel =
            realm.where(MasjidModel::class.java).equalTo("guidId", masjidId).findFirst()
        if (masjidModel != null) {
            isFavMosque = realm.copyFromRealm(masjidModel).isFavorite
            realm.close()
        } else {
            realm.close()
        }
        return isFavMosque
    }

    /**
     * The lookup ignores case. When a row exists, it is flagged as a favourite inside the
     * transaction, and a detached copy is returned. Otherwise the given model is inserted exactly
     * as passed, without setting isFavorite, and the method returns null.
     */
    fun setFavoriteMosque(masjidModel: MasjidModel): MasjidModel? {
        var toReturn: MasjidModel? = null
        val realm = Realm.getDefaultInstance()
        val rModelTemp = realm!!.where(MasjidModel::class.java)
            .equalTo("guidId", masjidModel.guidId, Case.INSENSITIVE)
            .findFirst()
        if (rModelTemp != null) {
            realm.beginTransaction()
            rModelTemp.isFavorite = true
            // rModelTemp is already managed, so copyToRealmOrUpdate only yields the managed
            // instance to copy. The copy is made before the commit and the close.
            val copiedMosque = realm.copyToRealmOrUpdate(rModelTemp)
            toReturn = realm.copyFromRealm(copiedMosque)
            realm.commitTransaction()

        } else {
            realm.beginTransaction()
            realm.insertOrUpdate(masjidModel)
            realm.commitTransaction()
        }
        realm.close()
        return toReturn
    }

    /**
     * Matches guidId exactly. An existing row gets isFavorite plus the new city and country
     * fields, but its name is left unchanged. A new row is built from all the arguments.
     */
    fun setFavoriteMosque(
        masjidId: String,
        masjidName: String,
        cityId: Int,
        countryId: Int,
        cityName: String,
        countryName: String
    ) {
        val realm = Realm.getDefaultInstance()
        val model = realm!!.where(MasjidModel::class.java).equalTo("guidId", masjidId).findFirst()
        if (model != null) {
            realm.beginTransaction()
            model.isFavorite = true
            model.cityId = cityId
            model.countryId = countryId
            model.cityName = cityName
            model.countryName = countryName
            realm.insertOrUpdate(model)
            realm.commitTransaction()

        } else {
            val model1 = MasjidModel()
            model1.isFavorite = true
            model1.guidId = masjidId
            model1.name = masjidName
            model1.cityId = cityId
            model1.countryId = countryId
            model1.cityName = cityName
            model1.countryName = countryName

            realm.beginTransaction()
            realm.insertOrUpdate(model1)
            realm.commitTransaction()
        }

        realm.close()
    }

    /**
     * Clears isFavorite on every row with this guidId in one transaction. Returns true when at
     * least one row was updated, and false when none matched.
     */
    fun removeFromFavorites(masjidId: String): Boolean {
        var masjidModel: MasjidModel? = null
        val realm = Realm.getDefaultInstance()
        val results =
            realm!!.where(MasjidModel::class.java).equalTo("guidId", masjidId).findAll()
        if (results != null && results.isNotEmpty()) {
            realm.beginTransaction()
            for (i in results.indices) {
                if (results[i] != null) {
                    results[i]!!.isFavorite = false
                    masjidModel =
                        realm.copyToRealmOrUpdate(results[i]!!)
                }
            }
            realm.commitTransaction()
        }
        realm.close()
        return masjidModel != null
    }

    /**
     * Builds the filter masjidGuidId == masjidGuid OR one term per favourite. An or() goes before
     * each favourite term except the last. For example, with favourites [A, B] the filter becomes
     * X or A or B. Results are sorted by sortOrder ascending and copied. An empty result gives an
     * empty list.
     */
    fun getAllMessages(masjidGuid: String, favMosques: List<MasjidModel>?): List<MessageCenterModel> {
        val realm = Realm.getDefaultInstance()
        val query = realm.where(MessageCenterModel::class.java)
        query.equalTo("masjidGuidId", masjidGuid)
        favMosques?.let {
            if (favMosques.isNotEmpty()) {
                query.or()
                for (i in 0 until favMosques.size) {
                    if (i == favMosques.size - 1) {
                        query.equalTo("masjidGuidId", favMosques[i].guidId)
                    } else {
                        query.equalTo("masjidGuidId", favMosques[i].guidId)
                        query.or()
                    }
                }
            }
        }
        val rmResults = query.sort("sortOrder", Sort.ASCENDING).findAll()
        var rmToRead: List<MessageCenterModel> = ArrayList()
        if (rmResults != null) {
            rmToRead = realm.copyFromRealm(rmResults)
        }
        realm.close()
        return rmToRead
    }

    /**
     * copyToRealmOrUpdate replaces any stored alarm that has the same primary key. The returned
     * managed object is only checked for null after close(), never read, so the result reports
     * whether the write produced an object.
     */
    fun insertOrUpdateAlarm(alarmIntentModel: AlarmIntentModel): Boolean {
        var toReturn = false
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val alarmModel = realm.copyToRealmOrUpdate(alarmIntentModel)
        realm.commitTransaction()
        realm.close()
        if (alarmModel != null) {
            toReturn = true
        }
        return toReturn
    }

    /**
     * Deletes every alarm stored with this alarmType, not just the first one.
     */
    fun removeAlarm(alarmType: Int) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val modelTemp =
                realm.where(AlarmIntentModel::class.java).equalTo("alarmType", alarmType)
                    .findAll()
            modelTemp?.deleteAllFromRealm()
        }
        realm.close()
    }

    /**
     * Returns a detached copy of the first alarm with this alarmType, or null when none is stored.
     */
    fun getAlarm(alarmType: Int): AlarmIntentModel? {
        var toReturn: AlarmIntentModel? = null
        val realm = Realm.getDefaultInstance()
        val modelTemp =
            realm.where(AlarmIntentModel::class.java).equalTo("alarmType", alarmType)
                .findFirst()
        if (modelTemp != null) {
            toReturn = realm.copyFromRealm(modelTemp)
        }
        realm.close()
        return toReturn
    }

    /**
     * Same query as getMasjidPrimaryLanguage, but a root with a null model or null language yields
     * null instead of throwing.
     */
    fun getTitleLabels(masjidId: String): PrimaryLanguage? {
        var titleLabels: PrimaryLanguage? = null
        val realm = Realm.getDefaultInstance()
        val masjidSalahModel = realm.where(SalahRootModel::class.java)
            .equalTo("model.masjidDetails.guidId", masjidId)
            .findFirst()
        masjidSalahModel?.let {
            if (it.model?.primaryLanguage != null) {
                titleLabels = realm.copyFromRealm(it.model?.primaryLanguage!!)
            }
        }
        realm.close()
        return titleLabels
    }

    /**
     * Replaces all stored messages with the incoming list, while keeping the calendar event ids
     * already linked to them. It first copies out stored messages whose eventIDCalendar is not -1,
     * the value removeCalendarEntry writes.
     */
    fun saveMessages(messageCenterModel: RealmList<MessageCenterModel>?): List<MessageCenterModel> {
        val realmDb = Realm.getDefaultInstance()
        var messageList: List<MessageCenterModel>? = null

        realmDb.executeTransaction { realm ->
            val messageResult =
                realm.where(MessageCenterModel::class.java).notEqualTo("eventIDCalendar", -1L)
                    .findAll()
            messageResult?.let { messageList = realm.copyFromRealm(it) }
        }
        // For each incoming message, any stored message with the same id hands over its
        // eventIDCalendar. This must happen before the delete below, which removes the only copy
        // of those ids. Null entries in the list throw at the !!.
        messageCenterModel?.let {
            for (index in 0 until it.size) {
                messageList?.forEach { outerElement ->
                    if (it[index]!!.id == outerElement.id) {
                        it[index]?.eventIDCalendar = outerElement.eventIDCalendar
                    }
                }
            }
        }

        // Clears every stored message before the incoming list is written, so messages missing
        // from the new list do not survive.
        realmDb.executeTransaction { realm ->
            val messageResult = realm.where(MessageCenterModel::class.java).findAll()
            if (messageResult.deleteAllFromRealm()) {
                Log.e("saveMessages", "Old Messages deleted successfully")
            }
        }

        realmDb.beginTransaction()
        // The merged incoming list is written and a detached copy of the managed result is
        // returned. A null list is passed straight to copyToRealmOrUpdate.
        val model = realmDb!!.copyToRealmOrUpdate(messageCenterModel)
        realmDb.commitTransaction()
        val result = realmDb.copyFromRealm(model)
        realmDb.close()
        return result
    }

    /**
     * Upserts by primary key. The managed result is discarded, as in insertMasjidModel, which uses
     * insertOrUpdate instead.
     */
    fun addMasjidModel(masjidModel: MasjidModel) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.copyToRealmOrUpdate(masjidModel)
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Matches guidId exactly and ignores isFavorite, so it also returns mosques that are not
     * favourites.
     */
    fun getFavoriteMosque(masjidId: String): MasjidModel? {
        Log.e("guid------", masjidId)
        val realm = Realm.getDefaultInstance()
        val model = realm.where(MasjidModel::class.java).equalTo("guidId", masjidId)
            .findFirst()
        if (model != null) {
            val realmCopy = realm.copyFromRealm(model)
            realm.close()
            return realmCopy
        }
        realm.close()
        return null
    }

    /**
     * Looks the row up by its "id" field, not by guidId, even though the parameter is named
     * masjidId.
     */
    fun getFavoriteMosqueByID(masjidId: String): MasjidModel? {
        val realm = Realm.getDefaultInstance()
        val model = realm.where(MasjidModel::class.java).equalTo("id", masjidId).findFirst()
        if (model != null) {
            val realmCopy = realm.copyFromRealm(model)
            realm.close()
            return realmCopy
        }
        realm.close()
        return null
    }

    /**
     * Edits a detached copy and writes it back with insertOrUpdate. If any location field of
     * masjidDetailsByGuid is null, the !! throws before the transaction and nothing is written.
     * The finally block still closes the instance.
     */
    fun updateFavouriteMosqueLocation(masjidId: String, masjidDetailsByGuid: MasjidDetailsByGuid) {
        val realm = Realm.getDefaultInstance()
        try {
            val model: MasjidModel? =
                realm.where(MasjidModel::class.java).equalTo("guidId", masjidId).findFirst()
            if (model != null) {
                val mosque = realm.copyFromRealm(model)
                mosque.cityId = masjidDetailsByGuid.cityId!!
                mosque.countryId = masjidDetailsByGuid.countryId!!
                mosque.cityName = masjidDetailsByGuid.cityName!!
                mosque.countryName = masjidDetailsByGuid.countryName!!
                realm.executeTransaction(
                    Realm.Transaction { realm -> realm.insertOrUpdate(mosque) }
                )
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Stores the calendar event id on the message with this id. The detached copy is written back
     * whole, overwriting every other field with the values just read.
     */
    fun updateCalenderIdOfMessage(eventId: Long, msgId: Int) {
        val realm = Realm.getDefaultInstance()
        val model: MessageCenterModel? =
            realm.where(MessageCenterModel::class.java).equalTo("id", msgId).findFirst()
        if (model != null) {
            val msg = realm.copyFromRealm(model)
            msg.eventIDCalendar = eventId

            realm.executeTransaction(
                Realm.Transaction { realm -> realm.insertOrUpdate(msg) }
            )
        }
        realm.close()
    }

    /**
     * Writes -1 as eventIDCalendar. saveMessages treats -1 as "no calendar entry" and does not
     * carry it over.
     */
    fun removeCalendarEntry(msgId: Int) {
        val realm = Realm.getDefaultInstance()
        val model: MessageCenterModel? =
            realm.where(MessageCenterModel::class.java).equalTo("id", msgId).findFirst()
        if (model != null) {
            val msg = realm.copyFromRealm(model)
            msg.eventIDCalendar = -1
            realm.executeTransaction(
                Realm.Transaction { realm -> realm.insertOrUpdate(msg) }
            )
        }
        realm.close()
    }

    /**
     * Deletes every object of every model in one transaction. Any exception is printed and
     * swallowed, so callers cannot tell whether the wipe happened.
     */
    fun deleteFullDatabase() {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { realm -> realm.deleteAll() }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm.close()
        }
    }

    /**
     * Uses the same OR filter as getAllMessages, so the count matches the size of that list for
     * the same arguments. It is converted from Long to Int.
     */
    fun getMessageCount(masjidId: String, favMasjids: List<MasjidModel>?): Int {
        val realm = Realm.getDefaultInstance()
        val query = realm.where(MessageCenterModel::class.java)
        query.equalTo("masjidGuidId", masjidId)
        favMasjids?.let {
            if (favMasjids.isNotEmpty()) {
                query.or()
                for (i in 0 until favMasjids.size) {
                    if (i == favMasjids.size - 1) {
                        query.equalTo("masjidGuidId", favMasjids[i].guidId)
                    } else {
                        query.equalTo("masjidGuidId", favMasjids[i].guidId)
                        query.or()
                    }
                }
            }
        }
        val count = query.count().toInt()
        realm.close()
        return count
    }

    /**
     * Upserts the model by primary key in its own transaction. Unlike copyToRealmOrUpdate,
     * insertOrUpdate returns no managed object.
     */
    fun insertMasjidModel(masjidModel: MasjidModel) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.insertOrUpdate(masjidModel)
        realm.commitTransaction()
        realm.close()
    }


}
