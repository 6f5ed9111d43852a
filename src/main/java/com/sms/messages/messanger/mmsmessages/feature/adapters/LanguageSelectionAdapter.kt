/*
 * Shows languages as rows with a flag and name, marking one as selected; tapping a row runs the
 * callback, stores the choice in the instance and in a shared companion field, then rebinds all
 * rows. setDefaultData changes the selection without refreshing, so call it before binding.
 */
package com.sms.messages.messanger.mmsmessages.feature.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sms.messages.messanger.mmsmessages.feature.models.LanguageModel
import com.sms.messages.messanger.mmsmessages.databinding.RecyclerviewLanguageItemLayoutBinding
import com.sms.messages.messanger.mmsmessages.feature.models.LANGUAGE_TYPE

class LanguageSelectionAdapter(
    private val languageList: List<LanguageModel>,
    private val callback: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Shared by all adapter instances; it starts as ENGLISH, not as the first list entry.
         */
        var languageSelectedType: LANGUAGE_TYPE = LANGUAGE_TYPE.ENGLISH
    }

    /**
     * Taken from the first entry, so an empty list throws on construction.
     */
    private var languageSelectedItem: LanguageModel? = languageList[0]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = RecyclerviewLanguageItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LanguageSelectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val languageViewHolder = holder as LanguageSelectionViewHolder
        val languageData = languageList[position]
        languageViewHolder.binding.txtLanguageName.text = languageData.name
        // A null flagImage throws here.
        languageViewHolder.binding.imgLanguage.setImageResource(languageData.flagImage!!)
        // Matched with LanguageModel's equals, not by position.
        languageViewHolder.binding.radioSelected.isSelected = languageSelectedItem == languageData
        languageViewHolder.binding.root.setOnClickListener {
            // Runs before the selection fields change, so the callback still sees the old choice.
            callback.invoke()
            languageSelectedType = languageList[position].language
            languageSelectedItem = languageData
            notifyDataSetChanged() // Reload data to update UI
        }
    }

    fun setDefaultData(language: LanguageModel) {
        languageSelectedType = language.language
        languageSelectedItem = language
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    class LanguageSelectionViewHolder(binding: RecyclerviewLanguageItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: RecyclerviewLanguageItemLayoutBinding

        init {
            this.binding = binding
        }
    }
}
