package com.draleza.project.builder.fragment

import com.draleza.project.fragment.ItemFragment

/** The item screen of a building: an item screen like any other (description, download, import). */
class BuilderFragment : ItemFragment()
