/*
 * Serves autocomplete suggestions from a private string list that setData replaces as a whole.
 * getCount and getItem read that list, not the ArrayAdapter's own storage. The filter does no
 * matching: any non-null constraint publishes the whole list, and publishResults then refreshes
 * the views, or invalidates them when the count is zero.
 */
package br.com.pelbero.appsisorg.pedidovenda;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapterpedvitem extends ArrayAdapter<String> implements Filterable {

    private List<String> mlistData = new ArrayList<>();

    public AutoSuggestAdapterpedvitem(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Copies the entries into the existing list, so later changes to the caller's list do not
     * reach the adapter.
     */
    public void setData(List<String> list) {
        mlistData.clear();
        mlistData.addAll(list);
    }

    @Override
    public int getCount() {
        return mlistData.size();
    }

    @Override
    public String getItem(int position) {
        return mlistData.get(position);
    }

    public String getObject(int position) {
        return mlistData.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, so publishResults invalidates the views.
                if (constraint != null) {
                    // Assign the data to the FilterResults
                    filterResults.values = mlistData;
                    filterResults.count = mlistData.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }};
        return filter;
    } 
}
