package modules

import android.content.Context

/** The application context handed to the application component. */
class AppModule(val context: Context)
