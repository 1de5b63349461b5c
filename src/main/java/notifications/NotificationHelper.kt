package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.draleza.project.App

/**
 * Once notifications may be shown: makes the channel that pushed messages (new content, rewards)
 * are posted in.
 */
object NotificationHelper {
    const val CHANNEL_ID = "default"

    fun requestAll() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val context = App.instance
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val name = context.applicationInfo.loadLabel(context.packageManager)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
