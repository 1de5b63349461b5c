/*
 * Gives each grid cell offsets so the outer edges and the inner gaps all equal the spacing.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of [setSpacing] px between the cells of a grid of [setSpanCount] columns, and at its edges. */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    private var spacing = 0
    private var spanCount = 1

    fun setSpacing(spacing: Int) {
        this.spacing = spacing
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = maxOf(1, spanCount)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // With spacing 12 and 3 columns, left/right come out as 12/4, 8/8 and 4/12, so each inner
        // gap is 4+8=12; each item counts as one cell.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets a top gap.
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
