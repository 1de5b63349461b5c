package com.draleza.project.managers

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The coin balance. It is stored under "coins" in SharedPreferenceManager, so it survives a
 * restart; [load] (called when the App starts) puts the stored value into [balance].
 */
object CoinsManager {
    private const val KEY = "coins"
    private val data = MutableLiveData<Int?>()

    val balance: LiveData<Int?>
        get() = data

    fun load() {
        publish(stored())
    }

    /** Adds [amount] to the stored balance and returns the new balance. */
    @Synchronized
    fun addCoins(amount: Int): Int {
        val coins = stored() + amount
        SharedPreferenceManager.getInstance().putInt(KEY, coins)
        publish(coins)
        return coins
    }

    /** Takes [amount] from the stored balance; callers check the balance first. */
    fun spend(amount: Int): Int = addCoins(-amount)

    private fun stored(): Int = SharedPreferenceManager.getInstance().getInt(KEY, 0)

    private fun publish(coins: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = coins else data.postValue(coins)
    }
}
