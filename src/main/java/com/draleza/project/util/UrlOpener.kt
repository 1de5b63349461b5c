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
        val i:Intent=Intent("android.intent.action.VIEW", Uri.parse(url))
        // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when context is not an
        // activity.
        i.setFlags(0x10000000)
        context.startActivity(i)
    }
	 catch(e:Exception)
	{
		// Any failure, including no app to open the url, ends in an error toast.
		e.printStackTrace()
		ToastUtil.showToast(R.string.error)
	}
}
}
