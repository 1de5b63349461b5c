/*
 * Declares an activity whose onCreate only runs BaseActivity's, and which holds its own simple
 * class name as a tag.
 */
package com.draleza.project.craftGuide.activity.item

import android.os.Bundle
import com.draleza.project.activity.BaseActivity

class MobsItemActivity : BaseActivity() {

    private val tag = MobsItemActivity::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
