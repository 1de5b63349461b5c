/*
 * Returns the country code of the current mobile network as reported by TelephonyManager.
 */
package com.draleza.project.util

import android.content.Context
import android.telephony.TelephonyManager

object NetworkCountryUtil:Any()
{
fun getNetworkCountryIso2(context: Context): String
{
    return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getNetworkCountryIso()
}
}
