/*
 * Shows driving schools in a RecyclerView with name, clickable phone numbers, address and a
 * bookmark toggle, and narrows the list by prefix search through a Filter. Two lists are kept:
 * allSchools is the full set and the source for filtering, while filteredSchools is what is
 * displayed. Row positions refer to filteredSchools, and click handlers convert them to an
 * allSchools index by matching school ids. Filtering looks up area names and zip codes through
 * RtoDatabaseHelper. After results are published, a SchoolListActivity host refreshes its empty
 * state.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.SchoolListActivity;
import com.symetra.rtoexam.model.DrivingSchool;

import app.db.RtoDatabaseHelper;
import app.databinding.SchoolListItemBinding;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public class SchoolListAdapter extends
        RecyclerView.Adapter<SchoolListAdapter.SchoolViewHolder> {

    private SchoolFilter filter;
    private Context context;
    private SchoolListener listener;
    private ArrayList<DrivingSchool> allSchools = new ArrayList<>();
    private ArrayList<DrivingSchool> filteredSchools = new ArrayList<>();
    private RtoDatabaseHelper dbHelper;

    /**
     * The incoming models are copied into both internal lists, so later changes to the caller's
     * list are not seen until setSchools is called.
     */
    public SchoolListAdapter(Context context, ArrayList<DrivingSchool> models,
                             SchoolListener listener) {
        this.context = context;
        dbHelper = new RtoDatabaseHelper(context);
        allSchools.addAll(models);
        filteredSchools.addAll(models);
        this.listener = listener;
        filter = new SchoolFilter();
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int i) {
        DrivingSchool drivingSchool = filteredSchools.get(i);

        // A null or blank name falls back to the generic driving-school string, so the title is
        // never empty.
        if (drivingSchool.getName() != null && !drivingSchool.getName().trim().isEmpty()) {
            holder.binding.nameText.setText(drivingSchool.getName());
        } else {
            holder.binding.nameText.setText(context.getString(R.string.driving_school));
        }

        // The phone row shows when at least one number is non-blank. Numbers are trimmed and
        // joined with ", ".
        if ((drivingSchool.getContactNumber1() != null && !drivingSchool.getContactNumber1().trim().isEmpty())
                ||
                (drivingSchool.getContactNumber2() != null && !drivingSchool.getContactNumber2().trim().isEmpty())) {
            StringBuilder phones = new StringBuilder();

            if (drivingSchool.getContactNumber1() != null && !drivingSchool.getContactNumber1().trim().isEmpty()) {
                phones.append(drivingSchool.getContactNumber1().trim());
            }
            if (drivingSchool.getContactNumber2() != null && !drivingSchool.getContactNumber2().trim().isEmpty()) {
                if (phones.length() > 0) {
                    phones.append(", ");
                }
                phones.append(drivingSchool.getContactNumber2().trim());
            }
            final SpannableString phone = new SpannableString(phones);

            // A comma in the joined text means two numbers, and each gets its own ClickableSpan.
            // For "123, 456", indexOf(",") is 3, so the first span covers 0 to 3 ("123") and the
            // second starts at 3 + 2 = 5 ("456"), skipping the comma and space.
            if (phone.toString().contains(",")) {

                phone.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        String phoneNumber = phone.toString().substring(0, phone.toString().indexOf(","));
                        listener.onPhoneClick(phoneNumber);
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        // The span keeps the content text colour and drops the underline, so the
                        // number looks like plain text but still responds to taps.
                        textPaint.setColor(context.getResources().getColor(R.color.schools_content_text_color));
                        textPaint.setUnderlineText(false);
                    }
                }, 0, phone.toString().indexOf(","), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                phone.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        String phoneNumber = phone.toString().substring(phone.toString().indexOf(",") + 2, phone.length());
                        listener.onPhoneClick(phoneNumber);
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setColor(context.getResources().getColor(R.color.schools_content_text_color));
                        textPaint.setUnderlineText(false);
                    }
                }, phone.toString().indexOf(",") + 2, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {

                phone.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        String phoneNumber = phone.toString();
                        listener.onPhoneClick(phoneNumber);
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setColor(context.getResources().getColor(R.color.schools_content_text_color));
                        textPaint.setUnderlineText(false);
                    }
                }, 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            holder.binding.phoneText.setText(phone);
            // The ClickableSpans only receive taps with LinkMovementMethod set, and the
            // transparent highlight hides the press flash.
            holder.binding.phoneText.setMovementMethod(new LinkMovementMethod());
            holder.binding.phoneText.setHighlightColor(Color.TRANSPARENT);
            holder.binding.layoutPhone.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutPhone.setVisibility(View.GONE);
        }


        // A null or empty address hides the whole address row.
        if (drivingSchool.getAddress() != null && !drivingSchool.getAddress().isEmpty()) {
            holder.binding.addressText.setText(drivingSchool.getAddress());
            holder.binding.layoutAddress.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutAddress.setVisibility(View.GONE);
        }

        holder.binding.bookmarkIcon.setImageResource(drivingSchool.isBookmarked() ?
                R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);


        // The position is read at click time. The school's index in allSchools is found by a
        // linear search on id and stays 0 when no id matches.
        holder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrivingSchool school = filteredSchools.get(holder.getAdapterPosition());
                int id = 0;
                for (int i = 0; i < allSchools.size(); i++) {
                    if (allSchools.get(i).getId() == school.getId()) {
                        id = i;
                        break;
                    }
                }
                listener.onSchoolClick(holder.getAdapterPosition(), id);
            }
        });

        // Updates the icon at once and writes the new flag to both the displayed school and its
        // allSchools entry, so the state survives the next filter pass. The listener receives the
        // allSchools index, not the row position.
        holder.binding.bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrivingSchool school = filteredSchools.get(holder.getAdapterPosition());
                boolean bookmarked = school.isBookmarked();
                bookmarked = !bookmarked;
                ((ImageView) view).setImageResource(bookmarked ? R.drawable.ic_bookmark_highlighted
                        : R.drawable.ic_bookmark_default);
                int id = 0;
                for (int i = 0; i < allSchools.size(); i++) {
                    if (allSchools.get(i).getId() == school.getId()) {
                        id = i;
                        break;
                    }
                }
                filteredSchools.get(holder.getAdapterPosition()).setBookmarked(bookmarked);
                allSchools.get(id).setBookmarked(bookmarked);
                listener.onBookmarkChanged(id, bookmarked);
            }
        });

    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SchoolListItemBinding binding = SchoolListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SchoolViewHolder(binding);
    }

    /**
     * Applies a bookmark change that comes from outside the row: position indexes filteredSchools,
     * index indexes allSchools, and only that one row is redrawn.
     */
    public void updateBookmark(int position, int index, boolean bookmarked) {
        filteredSchools.get(position).setBookmarked(bookmarked);
        allSchools.get(index).setBookmarked(bookmarked);
        notifyItemChanged(position);
    }

    /**
     * Replaces the full list and resets the displayed rows to all schools, discarding any active
     * filter result until filtering runs again.
     */
    public void setSchools(ArrayList<DrivingSchool> schools) {
        allSchools = new ArrayList<>(schools);
        filteredSchools.clear();
        filteredSchools.addAll(schools);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (filteredSchools != null) {
            return filteredSchools.size();
        } else {
            return 0;
        }
    }

    public Filter getFilter() {
        return filter;
    }

    public interface SchoolListener {
        void onSchoolClick(int position, int index);

        void onBookmarkChanged(int position, boolean bookmark);

        void onPhoneClick(String phoneNum);
    }


    class SchoolViewHolder extends RecyclerView.ViewHolder {
        SchoolListItemBinding binding;

        public SchoolViewHolder(SchoolListItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }
    }


    /**
     * performFiltering builds a new list from allSchools and database lookups on a worker thread.
     * publishResults then swaps that list in on the main thread.
     */
    private class SchoolFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A school matches when its name, either contact number or its area name starts with
            // the query. Name and area are compared ignoring case; numbers are compared as typed.
            // For example, "ra" matches a school named "Rapid School".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<DrivingSchool> filteredList = new ArrayList<>();
                for (DrivingSchool school : allSchools) {
                    if ((school.getName() != null && school.getName().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                            || (school.getContactNumber1() != null && school.getContactNumber1().startsWith(constraint.toString()))
                            || (school.getContactNumber2() != null && school.getContactNumber2().startsWith(constraint.toString()))
                            || dbHelper.getAreaName(school.getAreaId()).toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredList.add(school);
                    } else if (school.getZipCodeId() != null && !school.getZipCodeId().isEmpty()) {
                        String[] zips = school.getZipCodeId().split(",");
                        for (String z : zips) {
                            Integer zipId = StringsKt.toIntOrNull(z);
                            String zpn = zipId == null ? "" : dbHelper.getZipCode(zipId);
                            if (zpn.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                                filteredList.add(school);
                                break;
                            }
                        }
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            } else {
                ArrayList<DrivingSchool> items = new ArrayList<>(allSchools);
                results.values = items;
                results.count = items.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The published list replaces filteredSchools directly. After the redraw, a
            // SchoolListActivity host that is not finishing refreshes its empty state.
            if (results != null && results.values != null) {
                filteredSchools = (ArrayList<DrivingSchool>) results.values;
                notifyDataSetChanged();
                if (context instanceof SchoolListActivity) {
                    if (!((SchoolListActivity) context).isFinishing()) {
                        ((SchoolListActivity) context).updateEmptyState();
                    }
                }
            }
        }
    }
}
