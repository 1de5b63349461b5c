package com.draleza.project.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.draleza.project.App

object ToastUtil {

    /** Shows [text] as a short toast through the application context, from any thread. */
    fun showToast(@StringRes text: Int) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show()
        }
    }
}
