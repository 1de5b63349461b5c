package ads

import android.app.Activity

/** An app-open ad network: loads one ad and shows it over the given activity. */
interface AppOpenAdProvider {
    fun setCallbacks(onLoaded: () -> Unit, onFailed: () -> Unit, onShowed: () -> Unit)
    fun setActivity(activity: Activity)
    fun load()
    fun show()
}
