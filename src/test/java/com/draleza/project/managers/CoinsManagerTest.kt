package com.draleza.project.managers

import androidx.lifecycle.MutableLiveData
import com.draleza.project.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoinsManagerTest {

    @Test
    fun balanceIsKeptAcrossARestart() {
        val start = CoinsManager.balance.value!!
        assertEquals(start + 150, CoinsManager.addCoins(150))
        assertEquals(start + 100, CoinsManager.spend(50))

        // A restart: the process memory is gone, then the App starts again.
        (CoinsManager.balance as MutableLiveData<Int?>).value = null
        App.instance.onCreate()
        assertEquals(start + 100, CoinsManager.balance.value)
    }
}
