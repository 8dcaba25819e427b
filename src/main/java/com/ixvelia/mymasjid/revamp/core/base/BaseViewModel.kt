/*
 * Gives view models a common way to launch IO work gated on connectivity. ioJob checks the
 * injected InternetUtil, publishes the outcome on internetConnection, and runs its block only when
 * online, so screens can collect that flow to react to being offline.
 */
package com.ixvelia.mymasjid.revamp.core.base

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixvelia.mymasjid.revamp.core.utils.CoroutineContextProvider
import com.ixvelia.mymasjid.revamp.core.utils.internet.InternetUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel: ViewModel(), KoinComponent {
    private val internetUtil: InternetUtil by inject()
    /**
     * There is no replay or buffer, so a value emitted while nobody collects is lost, and emit
     * waits for the current collectors.
     */
    private val _internetConnection: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val internetConnection: SharedFlow<Boolean> = _internetConnection.asSharedFlow()


    val coroutineContextProvider: CoroutineContextProvider by inject()
    fun checkInternetConnection() = internetUtil.isInternetAvailable()

    // Reports connectivity on internetConnection and runs the block on IO only when online
    fun ioJob(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if(!internetUtil.isInternetAvailable()) {
                Log.d("BaseViewModel---", "ioJob internet: false")

                // This is emitted on the IO dispatcher, and the early return keeps block from
                // running while offline.
                _internetConnection.emit(false)
                return@launch
            }else{
                Log.d("BaseViewModel", "ioJob internet: true")
            }
            // Sent before block, so collectors see true ahead of any result the block posts.
            _internetConnection.emit(true)
            block()
        }
    }
}
