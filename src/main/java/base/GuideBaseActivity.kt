package base

import com.draleza.project.activity.BaseActivity

/** Base of the craft guide screens. */
open class GuideBaseActivity : BaseActivity()
