package com.ixvelia.mymasjid.revamp.core.state

/**
 * What a repository flow tells a screen: Loading, then Success with the data or Error with a
 * message to show.
 */
sealed class UiState<out T> {
    class Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
