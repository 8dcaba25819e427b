/*
 * Suspend contract for reading and writing worship records by date. getDay may return null for a
 * date with no record, and each update method changes one status column of a stored date.
 */
package com.ixvelia.mymasjid.revamp.data.local

 interface DailyWorshipRepository {
    suspend fun getDay(date: String): DailyWorshipEntity?
    suspend fun getAll(): List<DailyWorshipEntity>
    suspend fun getLast30Records(): List<DailyWorshipEntity>
    suspend fun insertOrUpdate(day: DailyWorshipEntity)
    suspend fun insert(day: DailyWorshipEntity)
    suspend fun updateFajr(date: String, status: Int)
    suspend fun updateDhuhr(date: String, status: Int)
    suspend fun updateAsr(date: String, status: Int)
    suspend fun updateMaghrib(date: String, status: Int)
    suspend fun updateIsha(date: String, status: Int)
    suspend fun updateFasting(date: String, status: Int)
}
