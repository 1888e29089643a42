package com.prirara.whatsapp.status.saver.download.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A pager over a list of items: each page is a view made by createItemView and filled by
 * bindItemView. Removing an item from items and calling notifyDataSetChanged drops its page.
 */
public abstract class GracePagerAdapter extends PagerAdapter {
    public List items;

    public GracePagerAdapter(@NonNull List items) {
        this.items = items;
    }

    public abstract void bindItemView(@NonNull View itemView, Object item, int pos, boolean isPlayVideo);

    @NonNull
    public abstract View createItemView(@NonNull ViewGroup container, Object item, int pos);

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = items.get(position);
        View itemView = createItemView(container, item, position);
        // The page remembers its item, so getItemPosition can find it again after a change.
        itemView.setTag(item);
        container.addView(itemView);
        bindItemView(itemView, item, position, false);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = items.indexOf(((View) object).getTag());
        return index < 0 ? POSITION_NONE : index;
    }
}
