/*
 * Displays SelectionModel names in a RecyclerView and filters them by prefix, keeping allModels as
 * the full source and filteredModels as the displayed rows. A tap sends the row position and the
 * matching filteredModels entry to the SelectionListener. Each filter result redraws the list and
 * refreshes the empty state of a SelectionActivity host.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.SelectionActivity;
import com.symetra.rtoexam.model.SelectionModel;

import app.databinding.ListItemBinding;

import java.util.ArrayList;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder> implements Filterable {

    private SelectionFilter filter;
    private Context context;
    private SelectionListener listener;
    private ArrayList<SelectionModel> allModels = new ArrayList<>();
    private ArrayList<SelectionModel> filteredModels = new ArrayList<>();

    /**
     * Both lists start as copies of the given models.
     */
    public SelectionAdapter(Context context, ArrayList<SelectionModel> models, SelectionListener listener) {
        this.context = context;
        allModels.addAll(models);
        filteredModels.addAll(models);
        this.listener = listener;
        filter = new SelectionFilter();
    }


    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int i) {
        holder.binding.tvItemText.setText(filteredModels.get(holder.getAdapterPosition()).getName());
        // The separator is hidden only on the last row, so the list has no trailing divider.
        // Because this depends on list size, rows redrawn after a filter pick up the new last
        // position.
        holder.binding.viewSeparator.setVisibility(holder.getAdapterPosition() == filteredModels.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SelectionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        if (filteredModels != null) {
            return filteredModels.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public interface SelectionListener {
        void onItemClick(int position, SelectionModel selectedModels);
    }

    class SelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListItemBinding binding;

        public SelectionViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.layoutItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only clicks from a view with the layoutRoot id are forwarded, and the position is
            // read at tap time.
            if (view.getId() == R.id.layoutRoot) {
                listener.onItemClick(getAdapterPosition(), filteredModels.get(getAdapterPosition()));
            }
        }
    }


    private class SelectionFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A name matches when it starts with the query, or when the text after its first "("
            // does, ignoring case both times. For "Alpha (Beta)", indexOf("(") + 1 gives the
            // substring "beta)", so the query "be" matches.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SelectionModel> filteredList = new ArrayList<>();
                for (SelectionModel model : allModels) {
                    if (model.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredList.add(model);
                    } else {
                        if (model.getName().contains("(")) {
                            int index = model.getName().indexOf("(") + 1;
                            if (model.getName().toLowerCase().substring(index).startsWith(constraint.toString().toLowerCase())) {
                                filteredList.add(model);
                            }
                        }
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            } else {
                // A null or empty query restores a copy of the full list.
                ArrayList<SelectionModel> items = new ArrayList<>(allModels);
                results.values = items;
                results.count = items.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the new list and redraws every row; a SelectionActivity host that is not
            // finishing then updates its empty state.
            filteredModels = (ArrayList<SelectionModel>) results.values;
            notifyDataSetChanged();
            if (context instanceof SelectionActivity) {
                if (!((SelectionActivity) context).isFinishing()) {
                    ((SelectionActivity) context).updateEmptyState();
                }
            }
        }
    }
}
