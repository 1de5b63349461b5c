/*
 * Runs a callback on the main thread after a delay, without blocking the caller.
 */
package com.draleza.project.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TimerUtil {

    fun nonBlockingTimer(timeMillis: Long, timeIsUpListener: () -> Unit){
        CoroutineScope(Dispatchers.Default).launch {
            // The wait occupies a Default-dispatcher thread, and the listener then runs on Main.
            Thread.sleep(timeMillis)
            withContext(Dispatchers.Main){
                timeIsUpListener()
            }
        }
    }

}
