/*
 * Declares an activity that only runs base.GuideBaseActivity's onCreate logic.
 */
package com.draleza.project.craftGuide.activity

import android.os.Bundle

class GuideCategoryActivity : base.GuideBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
