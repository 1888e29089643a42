/*
 * Groups media nodes under a month heading. The constructor formats the timestamp as "MMM, yyyy"
 * in the default locale, and that string alone decides equality and hashing, so two heads built
 * from the same month are equal.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 界面文件夹
 */
public class MediaHeadEntity extends BaseExpandNode implements MultiItemEntity {

    public MediaHeadEntity(List<BaseNode> childNode, long timeStamp) {
        // The list is stored as given, and addSubItem writes into it, so it must be non-null and
        // mutable.
        this.childNode = childNode;

        // timeStamp is read as epoch milliseconds, and the month name follows the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM, yyyy", Locale.getDefault());
        String time = sdf.format(timeStamp);
        this.date = time;
    }

    private List<BaseNode> childNode;

    public String date;


    public void addSubItem(int index, BaseNode item) {
        childNode.add(index, item);
    }

    public void addSubItem(BaseNode item) {
        childNode.add(item);
    }


    @Override
    public int getItemType() {
        // Type 100 separates heads from MediaFile rows, which use 200.
        return 100;
    }

    @Override
    public @Nullable List<BaseNode> getChildNode() {
        return childNode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MediaHeadEntity) {
            MediaHeadEntity head = (MediaHeadEntity) obj;
            // Heads compare by date text alone; their children are not compared.
            return this.date != null && head.date != null && this.date.equals(head.date);
        } else {
            // Any other type falls back to the inherited comparison.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }


}
