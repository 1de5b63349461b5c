package com.draleza.project.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LicencesBinding

/** The open-source libraries the app is built with, each with its licence. */
class LicencesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LicencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerViewLicences.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewLicences.adapter = LicenceAdapter()
    }

    private class LicenceAdapter : RecyclerView.Adapter<LicenceAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val licence: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun getItemCount() = LIBRARIES.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.name.text = LIBRARIES[position].first
            holder.licence.text = LIBRARIES[position].second
        }
    }

    private companion object {
        const val APACHE = "Apache License 2.0"
        val LIBRARIES = listOf(
            "AndroidX" to APACHE,
            "Material Components for Android" to APACHE,
            "Kotlin, kotlinx.coroutines" to APACHE,
            "Glide" to "BSD, part MIT and Apache License 2.0",
            "Lottie for Android" to APACHE,
            "Konfetti" to "ISC License"
        )
    }
}
