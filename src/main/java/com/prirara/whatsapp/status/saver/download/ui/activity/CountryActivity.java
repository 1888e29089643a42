/*
 * Shows a searchable country list. initView wires the back and close icons to onClick and attaches
 * a text watcher. On each edit the watcher toggles the clear and close icons and queues a
 * CountryFilterRunnable with the current text. It also sets an editor action listener and queues a
 * CountryLoadTask2 on the shared executor, and both tasks receive this activity. onDestroy empties
 * the static Country.countries list and shuts the executor down.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.CountryRvAdapter;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityCountryBinding;

import app.country.data.model.Country;
import app.ui.listeners.CountryFilterRunnable;
import app.ui.listeners.CountryLoadTask2;
import app.ui.listeners.CountrySearchEditorActionListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CountryActivity extends BaseActivity implements View.OnClickListener {

    public ArrayList<Country> countries;
    public CountryRvAdapter adapter;
    /**
     * Created in initView and shared by the load task and every filter task; it must be set before
     * the first text change reaches afterTextChanged.
     */
    public ExecutorService executor;

    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_country, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_nav_back;
        ImageView backIcon = (ImageView) root.findViewById(R.id.iv_nav_back);
        if (backIcon != null) {
            missingId = R.id.iv_search_close;
            ImageView closeIcon = (ImageView) root.findViewById(R.id.iv_search_close);
            if (closeIcon != null) {
                missingId = R.id.country_list;
                RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.country_list);
                if (recyclerView != null) {
                    missingId = R.id.space_country_top;
                    Space firstSpace = (Space) root.findViewById(R.id.space_country_top);
                    if (firstSpace != null) {
                        missingId = R.id.search_bar;
                        EditText searchInput = (EditText) root.findViewById(R.id.search_bar);
                        if (searchInput != null) {
                            missingId = R.id.iv_search_clear;
                            ImageView clearIcon = (ImageView) root.findViewById(R.id.iv_search_clear);
                            if (clearIcon != null) {
                                missingId = R.id.space_country_bottom;
                                Space secondSpace = (Space) root.findViewById(R.id.space_country_bottom);
                                if (secondSpace != null) {
                                    return new ActivityCountryBinding((ConstraintLayout) root, backIcon, closeIcon,
                                            recyclerView, firstSpace, searchInput, clearIcon, secondSpace);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; missingId names that view, checked in the order back,
        // close, list, top space, search field, clear, bottom space.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        // Clearing the text here also runs the watcher: the clear icon is disabled, the close icon
        // hidden and a filter is queued with the empty text.
        switch (view.getId()){
            case R.id.iv_search_close:
                ((ActivityCountryBinding) binding).searchInput.setText("");
                hideKeyboard();
                break;
            case R.id.iv_nav_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Country.countries is reached statically, so it is cleared when this screen is destroyed;
        // shutdown lets queued tasks finish but refuses new ones.
        Country.countries.clear();
        if(executor != null){
            executor.shutdown();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ((ActivityCountryBinding) binding).clearIcon.setEnabled(false);
        ((ActivityCountryBinding) binding).backIcon.setOnClickListener(this);
        ((ActivityCountryBinding) binding).closeIcon.setOnClickListener(this);
        ((ActivityCountryBinding) binding).searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Once the text is empty, clearIcon is disabled and closeIcon is hidden.
                if (text.length() > 0) {
                    // On non-empty text the icons change only when their state differs, so typing
                    // a second letter leaves them as the first letter set them.
                    if (!((ActivityCountryBinding) binding).clearIcon.isEnabled()) {
                        ((ActivityCountryBinding) binding).clearIcon.setEnabled(true);
                    }
                    if (((ActivityCountryBinding) binding).closeIcon.getVisibility() == View.GONE) {
                        ((ActivityCountryBinding) binding).closeIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ActivityCountryBinding) binding).clearIcon.setEnabled(false);
                    ((ActivityCountryBinding) binding).closeIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the clear from the close icon, so each
                // keystroke queues its own filter task on the pool.
                executor.execute(new CountryFilterRunnable(CountryActivity.this, editable.toString()));
            }
        });

        ((ActivityCountryBinding) binding).searchInput.setOnEditorActionListener(new CountrySearchEditorActionListener(this));
        // Assigned after the watcher is attached; the watcher reads the field only when text
        // changes, by which time it is set, and the load task is queued right after.
        executor = Executors.newCachedThreadPool();
        if(executor != null){
            executor.execute(new CountryLoadTask2(this));
        }
    }

    /**
     * Returns early if the input method service is unavailable; otherwise hides the soft keyboard
     * for the search field's window and then removes that field's focus.
     */
    public final void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(((ActivityCountryBinding) binding).searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        ((ActivityCountryBinding) binding).searchInput.clearFocus();
    }
}
