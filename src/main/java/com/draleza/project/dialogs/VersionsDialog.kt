/*
 * Lists the version filters in a dialog built around a plain RecyclerView of TextViews. The labels
 * are read from the view model each time the dialog is created. A tap stores the row's index, runs
 * the caller's callback and closes the dialog.
 */
package com.draleza.project.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogVersionsBinding
import com.draleza.project.viewmodel.ContentListViewModel

/**
 * The category's version filter: "All" and each minor version its items support ("1.20+"). The
 * current choice is bold; picking one hands its index to the view model (0 = all, v = the v-th tag).
 */
class VersionsDialog : BaseDialogFragment() {
    /**
     * Null unless showDialog ran on this instance; in that case onCreateDialog uses
     * ContentListViewModel.getInstance().
     */
    private var viewModel: ContentListViewModel? = null

    private var onChosen: () -> Unit = {}

    /** [onChosen] runs once the choice is stored, to rebuild the pages that show it. */
    fun showDialog(activity: AppCompatActivity, viewModel: ContentListViewModel, onChosen: () -> Unit = {}) {
        this.viewModel = viewModel
        this.onChosen = onChosen
        show(activity.supportFragmentManager, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogVersionsBinding.inflate(layoutInflater)
        val viewModel = viewModel ?: ContentListViewModel.getInstance()
        // Row 0 is "All", so row i (for i >= 1) shows the (i - 1)th entry of the filtered list.
        // For example, an entry of 20 reads "1.20+".
        val labels = listOf("All") + viewModel.getFilteredList().map { "1.$it+" }
        // When no version is stored, the value counts as 0, so "All" is shown in bold.
        val current = viewModel.getCurrentVersion() ?: 0
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = labels.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 24, 0, 24) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).apply {
                    text = labels[position]
                    setTypeface(null, if (position == current) Typeface.BOLD else Typeface.NORMAL)
                    setOnClickListener {
                        // The row position itself is the stored value, so the labels and the
                        // indices stay in step.
                        viewModel.updateItemDataVersion(position)
                        onChosen()
                        // Allows state loss, so a tap that lands just as the activity saves its
                        // state does not throw.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }
}
