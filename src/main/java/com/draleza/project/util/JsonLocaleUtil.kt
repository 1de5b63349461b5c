/*
 * Picks the JSON string for the current locale's language code, falling back to a default key.
 */
package com.draleza.project.util

import org.json.JSONObject
import java.util.Locale

object JsonLocaleUtil:Any()
{
	private val TAG=JsonLocaleUtil::class.java.simpleName
fun getLocalizedString(json: JSONObject?, defaultKey: String): String?
{
    var result:String?=null
    val locale:Locale=LocaleUtil.getCurrentLocale()
    // optString returns an empty string for a missing key, so a missing language such as "fr"
    // falls back to defaultKey. A null json returns null.
    json?.let{result=json.optString(locale.language)
	if(result!!.length == 0)result=json.optString(defaultKey)}
    return result
}
}
