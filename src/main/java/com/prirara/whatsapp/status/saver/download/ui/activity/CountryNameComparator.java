/*
 * Orders strings by String.compareTo, the case-sensitive lexicographic order of their UTF-16
 * characters.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import java.util.Comparator;

public class CountryNameComparator implements Comparator<String> {

    public final CountryActivity countryActivity;

    public CountryNameComparator(CountryActivity countryActivity) {
        this.countryActivity = countryActivity;
    }

    @Override
    public int compare(String lhs, String rhs) {
        // A null on either side throws NullPointerException.
        return lhs.compareTo(rhs);
    }
}
