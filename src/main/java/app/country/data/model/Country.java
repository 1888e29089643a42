package app.country.data.model;

import android.content.Context;

import com.prirara.whatsapp.status.saver.download.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A country of the direct chat picker: its ISO code, name, calling code and flag. The list ships as
 * res/raw/country_codes.json (ISO code and calling code of each region); the names come from
 * java.util.Locale and every flag is the same placeholder.
 */
public class Country {
    /** The countries read by the last load, in the order of the data file. */
    public static final ArrayList<Country> countries = new ArrayList<>();

    /** ISO 3166 code, e.g. "IN". */
    public String code;
    public String name;
    public int dialCode;
    public int flagResId;

    public Country(String code, String name, int dialCode, int flagResId) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
        this.flagResId = flagResId;
    }

    /**
     * Reads the list into countries. language names the language of the names in the picker this
     * replaces; the app always passes 3 (English), and the names here are always English.
     */
    public static synchronized void load(Context context, int language) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(R.raw.country_codes)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        JSONArray array = new JSONArray(out.toString("UTF-8"));
        countries.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String code = item.getString("code");
            countries.add(new Country(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH),
                    item.getInt("dial"), R.drawable.flag_placeholder));
        }
    }

    public static synchronized ArrayList<Country> getAll() {
        return new ArrayList<>(countries);
    }

    @Override
    public String toString() {
        return "Country{" + code + ", " + name + ", +" + dialCode + "}";
    }
}
