/*
 * Shortens integers above 1000 into "K" form for display.
 */
package com.draleza.project.util

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter:Any()
{
//Точность до десятичной
private fun formatOneDecimal(number: Double): String = BigDecimal.valueOf(number).setScale(1, RoundingMode.HALF_UP).toString()

/**
 * 1000 stays "1000". For 1050 the remainder 50 is under 100, giving "1K". 1550 rounds 1.55 HALF_UP
 * to "1.6K", and 2999 becomes "3.0K".
 */
fun formatCompact(n: Int): String
{
    var result:String=n.toString()
    if(n > 1000)
    {
        val r:Float=n.toFloat() / 1000.0f
        result = if(n % 1000 < 100)
            r.toInt().toString()
        else
            formatOneDecimal(n / 1000.0)
        result += "K"
    }
    return result
}
}
