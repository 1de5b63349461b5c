/*
 * Reads the device's current locale, and guesses text direction from a locale's display name.
 */
package com.draleza.project.util

import android.os.Build
import com.draleza.project.App
import java.util.Locale

object LocaleUtil:Any()
{
fun getCurrentLocale(): Locale
{
    // API 24 and later take the first entry of the locale list. Older versions use the single
    // configuration locale.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)return App.instance.getResources().getConfiguration().getLocales().get(0)!!
    else return App.instance.getResources().getConfiguration().locale!!
}

fun isRtlLocale(locale: Locale): Boolean
{
    try
    {
        // Direction is judged only from the first character of the display name. An empty name
        // throws and the method returns false.
        val directionality:Int=Character.getDirectionality(locale.getDisplayName().get(0)).toInt()
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT.toInt() || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC.toInt()
    }
	 catch(e:StringIndexOutOfBoundsException)
	{return false}
}
}
