/*
 * Supplies a spinner with one row per country, pairing each entry of the country_name string array
 * with the entry at the same index of country_code. The closed view and the drop-down rows each
 * inflate their own layout. Each keeps a holder in a view tag keyed by that layout's ID, so
 * recycled rows skip the findViewById lookups. The row count comes from the name list, not from
 * the ArrayAdapter's own items, which the constructor leaves empty.
 */
package io.egg.android.bubble.user.entrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import io.egg.android.bubble.R;

import java.util.Arrays;
import java.util.List;

public class CountrySpinnerAdapter extends ArrayAdapter {

    /**
     * Parallel lists: index i of countryNames and countryCodes describes the same country, so the
     * two resource arrays must stay in the same order, and the code array must be at least as long
     * as the name array.
     */
    List<String> countryNames;
    List<String> countryCodes;
    private LayoutInflater inflater;

    /**
     * Constructor
     *
     * @param context  The current context.
     * @param resource The resource ID for a layout file containing a TextView to use when
     *                 instantiating views.
     */
    public CountrySpinnerAdapter(Context context, int resource) {
        super(context, resource);
        this.inflater = LayoutInflater.from(context);

        this.countryNames = Arrays.asList(context.getResources().getStringArray(R.array.country_name));
        this.countryCodes = Arrays.asList(context.getResources().getStringArray(R.array.country_code));

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_spinner_normal, null);
            holder.textView = (TextView) convertView.findViewById(R.id.text1);
            // Keyed by the layout ID, so this holder and the drop-down holder are stored under
            // different keys and cannot be mixed up on a recycled view.
            convertView.setTag(R.layout.view_spinner_normal, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.layout.view_spinner_normal);
        }

        // Name and code both go into the show_country_code format string, so the closed spinner
        // shows them together in one text view.
        holder.textView.setText(getContext().getString(R.string.show_country_code, countryNames.get(position), countryCodes.get(position)));

        return convertView;

    }

    @Override
    public int getCount() {
        // Overridden because super(context, resource) gives the ArrayAdapter no items; the
        // spinner's size comes from the names array instead.
        return countryNames.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder holder;
        if (convertView == null) {
            holder = new DropDownViewHolder();
            convertView = inflater.inflate(R.layout.view_spinner_text, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.text1);
            holder.codeView = (TextView) convertView.findViewById(R.id.text2);
            convertView.setTag(R.layout.view_spinner_text, holder);
        } else {
            holder = (DropDownViewHolder) convertView.getTag(R.layout.view_spinner_text);
        }

        holder.nameView.setText(countryNames.get(position));
        holder.codeView.setText(getContext().getString(R.string.show_country_code_down, countryCodes.get(position)));

        return convertView;

    }

    static class DropDownViewHolder {
        TextView nameView;
        TextView codeView;

    }

    static class ViewHolder {
        TextView textView;
    }


}
