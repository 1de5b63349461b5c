package decoration

import androidx.recyclerview.widget.LinearSnapHelper

/** Snaps a scrolled list so that the row nearest the middle comes to rest in the middle. */
class CenterSnapHelper : LinearSnapHelper()
