/*
 * Shows a searchable list of UIMode choices, with a check icon on the selected ones. The list
 * given at construction stays fixed as the search source, and a visible list starts as that same
 * object. Counting, item lookup and row building all read the visible list. UIModeFilter computes
 * the matches off the UI thread and publishResults installs them, then triggers a redraw.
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
import com.symetra.rtoexam.model.UIMode
import java.util.Locale

class UIModeAdapter(context: Context, defStateList: ArrayList<UIMode>) :
    ArrayAdapter<UIMode>(context, 0) {

    private val defaultModes: ArrayList<UIMode> = defStateList
    /**
     * Replaced by each filter result; getItem and getView positions index into this list, not into
     * defaultModes.
     */
    private var filteredModes: ArrayList<UIMode>? = defStateList
    private val filter = UIModeFilter()

    override fun getItem(position: Int): UIMode? {
        return filteredModes!![position]
    }

    override fun getCount(): Int {
        return if (filteredModes == null) 0 else filteredModes!!.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent)
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Builds a new row binding for every position, and the recycled convertView is not reused.
        val view = StateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        view.itemName.apply {
            typeface = AppUtils.getFontTypeface(this@UIModeAdapter.context, 3)
        }
        view.selectedIcon.visibility =
            if (filteredModes!![position].isSelected) View.VISIBLE
            else View.GONE
        view.itemName.text = filteredModes!![position].uiModeName
        return view.root
    }

    private inner class UIModeFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val oReturn = FilterResults()
            val results: MutableList<UIMode> = ArrayList(defaultModes.size)
            // A non-empty query keeps the modes whose lowercased name contains the lowercased
            // query; a null or empty query copies all of defaultModes, which restores the full
            // list.
            if (charSequence != null && charSequence.isNotEmpty()) {
                val filterPattern: String = charSequence.toString().lowercase(Locale.getDefault())
                for (i in defaultModes.indices) {
                    if (defaultModes[i].uiModeName.lowercase(Locale.getDefault())
                             .contains(filterPattern.lowercase(Locale.getDefault()))
                    ) {
                        results.add(defaultModes[i])
                    }
                }
                oReturn.values = results
                oReturn.count = results.size
            } else {
                results.addAll(defaultModes)
                oReturn.values = results
                oReturn.count = results.size
            }
            return oReturn
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            // Safe to cast because both branches of performFiltering store an ArrayList;
            // notifyDataSetChanged makes the view read the new count and rows.
            filteredModes = filterResults.values as ArrayList<UIMode>
            notifyDataSetChanged()
        }
    }

}
