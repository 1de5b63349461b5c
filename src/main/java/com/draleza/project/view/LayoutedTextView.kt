/*
 * A text view that calls one registered listener after every layout pass, once its own layout has
 * finished.
 */
package com.draleza.project.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The category card's title text; tells a listener after each layout. */
class LayoutedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface OnLayoutListener {
        fun onLayout(view: LayoutedTextView)
    }

    private var onLayoutListener: OnLayoutListener? = null

    fun setOnLayoutListener(listener: OnLayoutListener) {
        onLayoutListener = listener
        // Forces a new layout so the listener fires even when the view was already laid out.
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        onLayoutListener?.onLayout(this)
    }
}
