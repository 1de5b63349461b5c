/*
 * Reads and writes typed values in the app's default shared preferences through a single lazily
 * created instance from SingletonHolder. All writes go through one shared editor and are applied
 * asynchronously, so a read right after a put already sees the new value in memory.
 */
package com.draleza.project.managers

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.draleza.project.App
import common.SingletonHolder

class SharedPreferenceManager private constructor() {
    /**
     * App.instance must already be set when the first instance is created.
     */
    private val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(App.instance)
    private val editor: SharedPreferences.Editor = preferences.edit()

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    fun getString(key: String, defValue: String): String {
        // If the lookup yields null, toString turns it into the text null instead of failing.
        return preferences.getString(key, defValue).toString()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    companion object :
        SingletonHolder<SharedPreferenceManager>({ SharedPreferenceManager() })

    init {
        editor.apply()
    }
}
