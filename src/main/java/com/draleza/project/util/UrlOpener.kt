/*
 * Opens a URL in whatever app handles ACTION_VIEW, and falls back to an error toast.
 */
package com.draleza.project.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.draleza.addonsforminecraftpe.R

object UrlOpener:Any()
{    
	private val TAG=UrlOpener::class.java.simpleName
fun openUrl(context:Context,url: String)
{
    try
    {
        val intent:Intent=Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // startActivity needs FLAG_ACTIVITY_NEW_TASK when context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
	 catch(e:Exception)
	{
		// Any failure to start the activity, such as no app handling the URL, is printed and shown
		// as a toast instead of being passed on.
		e.printStackTrace()
		ToastUtil.showToast(R.string.error)
	}
}
}
