/*
 * Holds daily worship records for the UI and writes changes to them through the repository.
 * fetchAll and fetchDay load data in viewModelScope into two StateFlows, and worshipUi and listUi
 * wrap those values as WorshipUiState.Success. The mark functions update single fields by date
 * string, and insertThisMonthMissingRecords creates blank records for the current Hijri month.
 * None of the writes refresh the StateFlows, so callers must fetch again to see a change.
 */
package com.ixvelia.mymasjid.revamp.data.local

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvelia.mymasjid.models.MasjidDetails
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.revamp.core.utils.DateTimeUtils
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import com.ixvelia.mymasjid.revamp.ui.worship.WorshipUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DailyWorshipViewModel(private val repository: DailyWorshipRepository) : ViewModel() {

    private val _allWorships = MutableStateFlow<List<DailyWorshipEntity>>(emptyList())
    val allWorships: StateFlow<List<DailyWorshipEntity>> = _allWorships

    private val _dailyWorship = MutableStateFlow<DailyWorshipEntity?>(null)
    val dailyWorship: StateFlow<DailyWorshipEntity?> = _dailyWorship

    /**
     * Emits Success(null) until fetchDay has finished, because _dailyWorship starts as null.
     */
    val worshipUi: Flow<WorshipUiState> = dailyWorship.map { WorshipUiState.Success(it) }
    /**
     * Matches each record's date against today's date, read again on every emission; an empty list
     * or no match gives Success(null).
     */
    val listUi: Flow<WorshipUiState> =
        allWorships.map { list -> WorshipUiState.Success(list.find { it.date == DateTimeUtils.getTodayDate() }) }

    fun fetchAll() {
        viewModelScope.launch {
            // Replaces the whole list, so listUi maps again from the new value.
            _allWorships.value =  repository.getAll()
        }

    }

    fun fetchDay(date: String) {
        viewModelScope.launch {
            // The read starts at least 100 ms after the call, so an earlier value stays visible
            // until then.
            delay(100)
            _dailyWorship.value =  repository.getDay(date)
        }
    }

    /**
     * Runs synchronously on the caller's thread and passes through a null result.
     */
    fun getMasjidDetails(masjidId : String): MasjidDetails? {
        return DataBaseRepository.getMasjidDetails(masjidId)
    }

    /**
     * Fills in records from today back to the first day of the current Hijri month, shifted by
     * offset days. On the 3rd of that month, i runs 0, -1, -2 and three records are inserted.
     * A day that already has a record keeps it.
     */
    fun insertThisMonthMissingRecords(offset : Int) {
            val today = LocalDate.now()
            val currentHijri = HijrahDate.from(today)
            val currentMonth = DateTimeUtils.adjustedHijridate(currentHijri,offset.toLong())
                .get(ChronoField.MONTH_OF_YEAR)
        // i is a day offset counting back from today (0, -1, …), so today is always inserted
        // before the month check.
        var i = 0
            while (true) {
                val id = DateTimeUtils.getWorshipDate(i.toLong())
                // insertRecord only launches a coroutine, so the inserts may still be running when
                // this function returns.
                insertRecord(DailyWorshipEntity(id))

                // The date is checked after decrementing, so the loop stops before inserting a day
                // that falls in the previous month.
                i--
                val targetDate = today.plusDays(i.toLong())
                val targetHijri = HijrahDate.from(targetDate)
                val targetMonth = DateTimeUtils.adjustedHijridate(targetHijri,offset.toLong())
                    .get(ChronoField.MONTH_OF_YEAR)

                // Stop when month changes
                if (targetMonth != currentMonth) break

                Log.e("loop","loop is running!: $i")
            }
    }

    fun insertRecord(day: DailyWorshipEntity) {
        viewModelScope.launch {
            // A null result from getDay means no record exists for that date yet.
            if (repository.getDay(day.date) == null) repository.insert(day)
        }
    }

    /**
     * Like the other mark functions, this writes by date without checking that a record exists.
     */
    fun markFajr(date: String, status : Int) {
        viewModelScope.launch {
            Log.e("mark","date:$date,status:$status")
            repository.updateFajr(date,status)
        }
    }

    fun markDhuhr(date: String, status : Int) {
        viewModelScope.launch {
            repository.updateDhuhr(date,status)
        }
    }

    fun markAsr(date: String, status : Int) {
        viewModelScope.launch {
            repository.updateAsr(date,status)
        }
    }

    fun markMaghrib(date: String, status : Int) {
        viewModelScope.launch {
            repository.updateMaghrib(date,status)
        }
    }

    fun markIsha(date: String, status : Int) {
        viewModelScope.launch {
            repository.updateIsha(date,status)
        }
    }

    fun markFasting(date: String, status : Int) {
        viewModelScope.launch {
            repository.updateFasting(date, status)
        }
    }
}
