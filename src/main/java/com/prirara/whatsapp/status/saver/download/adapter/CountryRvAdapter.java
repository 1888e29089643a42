/*
 * Displays a list of Country entries, one row each with the name and the dial code prefixed by "+
 * ", and attaches a click listener carrying the row's position and country. Rows are inflated from
 * item_rv_country, and CountryViewHolder checks for both text views itself before building the
 * binding.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvCountryBinding;

import app.country.data.model.Country;
import app.adapter.listeners.CountrySelectClickListener;

import java.util.ArrayList;

public class CountryRvAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    public ArrayList<Country> countries;
    /**
     * Assigned from outside; nothing in this class sets it.
     */
    public CountrySelectListener countrySelectListener;

    public interface CountrySelectListener {
        void onSelected(int position, Country country);
    }

    /**
     * Both text views are required. The id being checked is kept in missingId so the exception names the
     * first one that is missing.
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public ItemRvCountryBinding binding;

        public CountryViewHolder(@NonNull View view) {
            super(view);
            int missingId = R.id.tv_country_name;
            TextView firstTextView = (TextView) view.findViewById(R.id.tv_country_name);
            if (firstTextView != null) {
                missingId = R.id.tv_country_dial;
                TextView secondTextView = (TextView) view.findViewById(R.id.tv_country_dial);
                if (secondTextView != null) {
                    // The layout's root view must be a ConstraintLayout for this cast to succeed.
                    this.binding = new ItemRvCountryBinding((ConstraintLayout) view, firstTextView, secondTextView);
                    return;
                }
            }
            // getResourceName gives the full package:type/entry name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public CountryRvAdapter(ArrayList<Country> countries) {
        this.countries = countries;
    }

    @Override
    public int getItemCount() {
        ArrayList<Country> countries = this.countries;
        return countries == null ? 0 : countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) viewHolder;
        Country country = this.countries.get(position);
        // A null entry skips binding, so the row keeps whatever text and listener it last had.
        if (country != null) {
            countryViewHolder.binding.countryName.setText(country.name);
            // A dial code of 44 is shown as "+ 44", with a space after the plus sign.
            countryViewHolder.binding.countryPhoneCode.setText("+ " + country.dialCode);
            // The position is fixed at bind time and handed to the listener together with the
            // country.
            countryViewHolder.itemView.setOnClickListener(new CountrySelectClickListener(this, position, country));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return createViewHolder(viewGroup);
    }

    @NonNull
    public CountryViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView itself
        // attaches the row.
        return new CountryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_country, viewGroup, false));
    }

}
