/*
 * Implements the repository by passing each call unchanged to DailyWorshipDao, with getDay mapped
 * to getByDate. It adds no caching, validation or thread switching, so callers must call it from a
 * coroutine.
 */
package com.ixvelia.mymasjid.revamp.data.local

class DailyWorshipRepositoryImpl(
    private val dao: DailyWorshipDao
) : DailyWorshipRepository {

    override suspend fun getDay(date: String): DailyWorshipEntity? = dao.getByDate(date)

    override suspend fun getAll(): List<DailyWorshipEntity> = dao.getAll()
    override suspend fun getLast30Records(): List<DailyWorshipEntity> = dao.getLast30Records()

    /**
     * insertOrUpdate and insert both reach REPLACE inserts, so either one overwrites a stored
     * date's whole row.
     */
    override suspend fun insertOrUpdate(day: DailyWorshipEntity) = dao.insertOrUpdate(day)
    override suspend fun insert(day: DailyWorshipEntity) = dao.insert(day)

    /**
     * On a date with no stored row these updates change nothing and raise no error.
     */
    override suspend fun updateFajr(date: String, status: Int) = dao.updateFajr(date, status)

    override suspend fun updateDhuhr(date: String, status: Int) = dao.updateDhuhr(date, status)

    override suspend fun updateAsr(date: String, status: Int) = dao.updateAsr(date, status)

    override suspend fun updateMaghrib(date: String, status: Int) = dao.updateMaghrib(date, status)

    override suspend fun updateIsha(date: String, status: Int) = dao.updateIsha(date, status)

    override suspend fun updateFasting(date: String, status: Int) = dao.updateFasting(date, status)
}
