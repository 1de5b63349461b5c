/*
 * Works with the Minecraft app through its package name "com.mojang.minecraftpe": it reads the
 * installed version, checks whether the app is installed, and sends it a file or a server with
 * VIEW intents. When a launch fails, the user sees the R.string.error toast instead of a crash.
 */
package com.draleza.project.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import app.styles.AdsPolicy
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App

object MinecraftUtil:Any()
{
	private val TAG=MinecraftUtil::class.java.simpleName

fun getMinecraftVersion():String
{
	// Any exception, such as the package not being installed, gives an empty version string.
	return try
	{
		App.instance.packageManager.getPackageInfo("com.mojang.minecraftpe", 0).versionName!!
	}
	catch(e:Exception)
	{""}
}

fun importFile(context:Context, uri:Uri)
{
    Log.d(TAG, "importFile: " + uri)
    try
    {
        val intent:Intent=Intent(Intent.ACTION_VIEW)
        // The octet-stream type together with the read-URI grant lets the receiving app open the
        // content; NO_HISTORY keeps that activity off the back stack.
        intent.setDataAndType(uri, "application/octet-stream")
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
	 catch(e:Exception)
	{
		ToastUtil.showToast(R.string.error)
		e.printStackTrace()
	}
}

fun importServer(context: Context, server: String)
{
    Log.d(TAG, "importServer: " + server)
    var s:String="minecraft://?addExternalServer=" + server
    val uri:Uri=Uri.parse(s)
    try
		{context.startActivity(Intent(Intent.ACTION_VIEW, uri))}
	catch(e:ActivityNotFoundException)
	{
		ToastUtil.showToast(R.string.error)
		e.printStackTrace()
	}
}


fun isMinecraftInstalled(activity: Activity): Boolean
{
    // Test devices always count as having Minecraft installed, so the package lookup is skipped.
    if(AdsPolicy.isTestDevice())return true    
	var installed:Boolean=false
    try
    {
        activity.getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0)
        installed = true
    }
	 catch(e:PackageManager.NameNotFoundException)
	{installed=false}
	return installed
}

/**
 * Delegates to AppUtil.isProcessRunning with the package name instead of asking PackageManager.
 */
fun isMinecraftAppInstalled(context: Context): Boolean = AppUtil.isProcessRunning(context, "com.mojang.minecraftpe")
}
