/*
 * Pages through media items full screen, one MediaPreviewView per item. createItemView builds an
 * empty view for the container's context. bindItemView casts the item to MediaFile and shows it in
 * that view, passing false to showMedia. Every item must be a MediaFile and every item view a
 * MediaPreviewView, or a ClassCastException follows.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.prirara.whatsapp.status.saver.download.bean.MediaFile;

import app.ui.media.MediaPreviewView;

import java.util.List;

public class ViewPagerFullscreenAdapter extends GracePagerAdapter {
    public ViewPagerFullscreenAdapter(@NonNull List data) {
        super(data);
    }

    @Override
    public void bindItemView(@NonNull View itemView,
                  Object item,
                  int pos,
                  boolean isPlayVideo) {
        // pos and isPlayVideo are not consulted here.
        MediaFile mediaFile = (MediaFile) item;
        bindView(itemView,mediaFile);
    }

    @NonNull
    @Override
    public View createItemView(@NonNull ViewGroup container,
                  Object item,
                  int pos) {
        MediaFile mediaFile = (MediaFile) item;
        return createView(container);
    }

    public void bindView(@NonNull View itemView,MediaFile mediaFile){
        MediaPreviewView mediaPreviewView = ((MediaPreviewView) itemView);
        mediaPreviewView.showMedia(mediaFile,false);
    }

    @NonNull
    public View createView(@NonNull ViewGroup container) {
        // The item plays no part in creation; the view's content comes only from bindView.
        return new MediaPreviewView(container.getContext());
    }


}
