package com.draleza.project.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.InstructionsBinding
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.fragment.InstructionFragment

/**
 * The list of how-to instructions; a row opens its instruction screen. Started with the extra
 * "category" (a content category such as "maps"), it opens that category's instructions at once.
 */
class InstructionsActivity : BaseActivity() {
    private lateinit var binding: InstructionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val rows = mapOf(
            binding.layoutBuildingInstruction to R.layout.fragment_instruction_building,
            binding.layoutBundlesInstr to R.layout.fragment_instructions_bundles,
            binding.layoutMapsInstr to R.layout.fragment_instructions_maps,
            binding.layoutMobsInstr to R.layout.fragment_mods_instruction,
            binding.layoutPacksInstr to R.layout.fragment_packs_instr,
            binding.layoutPixelArtInstr to R.layout.fragment_instructions_pixel_art,
            binding.layoutSeedsInstr to R.layout.fragment_seeds_instr,
            binding.layoutServersInstr to R.layout.fragment_servers_instr,
            binding.layoutSkinStealerInstr to R.layout.fragment_instructions_skin_stealer,
            binding.layoutSkinsInstr to R.layout.fragment_skins_instr,
            binding.layoutTexturesInstr to R.layout.fragment_textures_instr
        )
        rows.forEach { (row, layoutId) -> row.setOnClickListener { showInstruction(layoutId, true) } }
        binding.layoutAbout.visibility = View.GONE

        supportFragmentManager.addOnBackStackChangedListener { updateListVisibility() }
        val layoutId = CATEGORY_LAYOUTS[intent.getStringExtra("category")]
        if (savedInstanceState == null && layoutId != null) showInstruction(layoutId, false)
        updateListVisibility()
    }

    /** With [addToBackStack] back returns to the list; without it back closes the screen. */
    private fun showInstruction(layoutId: Int, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.instructions_fragment_container,
                InstructionFragment().apply { arguments = bundleOf("id" to layoutId) })
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
        supportFragmentManager.executePendingTransactions()
        updateListVisibility()
    }

    private fun updateListVisibility() {
        val showing = supportFragmentManager.findFragmentById(R.id.instructions_fragment_container) != null
        binding.instructionsListLayout.visibility = if (showing) View.GONE else View.VISIBLE
    }

    private companion object {
        val CATEGORY_LAYOUTS = mapOf(
            "buildings" to R.layout.fragment_instruction_building,
            "bundles" to R.layout.fragment_instructions_bundles,
            "maps" to R.layout.fragment_instructions_maps,
            "mods" to R.layout.fragment_mods_instruction,
            "addons" to R.layout.fragment_mods_instruction,
            "packs" to R.layout.fragment_packs_instr,
            "seeds" to R.layout.fragment_seeds_instr,
            "servers" to R.layout.fragment_servers_instr,
            "skins" to R.layout.fragment_skins_instr,
            "textures" to R.layout.fragment_textures_instr
        )
    }
}
