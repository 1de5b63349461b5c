/*
 * Animates a TextView counting from one integer to another: ValueAnimator.ofInt produces the
 * in-between values, and each frame writes the current value followed by surPlusText.
 */
package com.draleza.project.util

import android.animation.ValueAnimator
import android.widget.TextView

object CountAnimator:Any()
{
	private fun updateCountText(textView: TextView, surPlusText: String, valueAnimator: ValueAnimator)
{textView.setText("" + (valueAnimator.getAnimatedValue() as Int) + surPlusText)}

fun animateCount(textView: TextView, from: Int, to: Int, duration: Long, surPlusText: String)
{
    val animator:ValueAnimator=ValueAnimator.ofInt(from, to)
    animator.setDuration(duration)
    animator.addUpdateListener(
		object:ValueAnimator.AnimatorUpdateListener{public override fun onAnimationUpdate(valueAnimator: ValueAnimator ) {
		updateCountText(textView, surPlusText, valueAnimator)
	}})
    animator.start()
}
}
