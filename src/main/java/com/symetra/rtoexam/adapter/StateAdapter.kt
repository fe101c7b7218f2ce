/*
 * Shows a searchable list of State entries, with a check icon on the selected ones. The full list
 * passed in is kept unchanged, and a visible list starts as that same list object. getCount,
 * getItem and getView all read the visible list. StateFilter builds a new list of matches off the
 * UI thread, and publishResults swaps it in before the view redraws.
 */
package com.symetra.rtoexam.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import app.ads.AppUtils
import app.databinding.StateListItemBinding
import com.symetra.rtoexam.model.State
import java.util.Locale

class StateAdapter(context: Context, defStateList: ArrayList<State>) :
    ArrayAdapter<State>(context, 0) {

    private val defaultStates: ArrayList<State> = defStateList
    /**
     * Replaced on every filter pass, so getFilteredStates returns the list currently shown, not
     * the full one.
     */
    private var filteredStates: ArrayList<State>? = defStateList
    private val filter = StateFilter()

    fun getFilteredStates(): ArrayList<State>? {
        return filteredStates
    }

    override fun getItem(position: Int): State? {
        // Positions follow the filtered order, not the order of the constructor list.
        return filteredStates!![position]
    }

    override fun getCount(): Int {
        return if (filteredStates == null) 0 else filteredStates!!.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent)
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A new row is inflated on every call, and convertView is never reused.
        val view = StateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        view.itemName.apply {
            typeface = AppUtils.getFontTypeface(this@StateAdapter.context, 3)
        }
        view.selectedIcon.visibility = if (filteredStates!![position].isSelected) View.VISIBLE
        else View.GONE
        view.itemName.text = filteredStates!![position].stateName
        return view.root
    }

    private inner class StateFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val oReturn = FilterResults()
            val results: MutableList<State> = ArrayList(defaultStates.size)
            // The match ignores case and checks for a substring, so the query "ER" becomes "er"
            // and keeps a state named "Kerala"; a null or empty query instead copies every state
            // into a new list.
            if (charSequence != null && charSequence.isNotEmpty()) {
                val filterPattern: String = charSequence.toString().lowercase(Locale.getDefault())
                for (i in defaultStates.indices) {
                    if (defaultStates[i].stateName.lowercase(Locale.getDefault())
                            .contains(filterPattern.lowercase(Locale.getDefault()))
                    ) {
                        results.add(defaultStates[i])
                    }
                }
                oReturn.values = results
                oReturn.count = results.size
            } else {
                results.addAll(defaultStates)
                oReturn.values = results
                oReturn.count = results.size
            }
            return oReturn
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            // Runs on the UI thread; the cast holds because performFiltering always stores an
            // ArrayList in values.
            filteredStates = filterResults.values as ArrayList<State>
            notifyDataSetChanged()
        }
    }

}
