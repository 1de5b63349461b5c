package com.draleza.project.holders

import android.util.TypedValue
import com.draleza.project.view.LayoutedTextView

/** Shrinks a tile's title until its longest word fits on one line. */
class TextLayoutListener : LayoutedTextView.OnLayoutListener {
    override fun onLayout(view: LayoutedTextView) {
        val width = view.width - view.totalPaddingLeft - view.totalPaddingRight
        if (width <= 0) return
        val longest = view.text.split(' ').maxOfOrNull { view.paint.measureText(it) } ?: return
        if (longest > width) {
            view.post { view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * width / longest) }
        }
    }
}
