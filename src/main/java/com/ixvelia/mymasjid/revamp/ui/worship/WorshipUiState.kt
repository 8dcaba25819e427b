package com.ixvelia.mymasjid.revamp.ui.worship

import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity

/**
 * What the worship flows of DailyWorshipViewModel tell the timing screen; Success carries today's
 * row, or null when today has none.
 */
sealed class WorshipUiState {
    object Idle : WorshipUiState()
    object Loading : WorshipUiState()
    data class Success(val todayRow: DailyWorshipEntity?) : WorshipUiState()
    data class Error(val message: String) : WorshipUiState()
}
