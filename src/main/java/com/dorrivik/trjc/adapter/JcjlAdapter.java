/*
 * Binds stored detection records to list rows. BaseQuickAdapter inflates item_jcjl for each row
 * and calls convert, which copies the save time and the eight reading strings of a ContactsInfo
 * into their text views.
 */
package com.dorrivik.trjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.trjc.R;
import com.dorrivik.trjc.data.ContactsInfo;

import java.util.List;

/**
 * 检测记录: one row per stored record, its time and the eight readings.
 */
public class JcjlAdapter extends BaseQuickAdapter<ContactsInfo, BaseViewHolder> {
    public JcjlAdapter(List<ContactsInfo> data) {
        super(R.layout.item_jcjl, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactsInfo item) {
        // Values are shown as stored, with no formatting or units added here.
        holder.setText(R.id.tvTime, item.getJcTime());
        holder.setText(R.id.tvTem, item.getTem());
        holder.setText(R.id.tvHum, item.getHum());
        holder.setText(R.id.tvEc, item.getEc());
        holder.setText(R.id.tvPh, item.getPh());
        holder.setText(R.id.tvN, item.getN());
        holder.setText(R.id.tvP, item.getP());
        holder.setText(R.id.tvK, item.getK());
        holder.setText(R.id.tvFl, item.getFl());
    }
}
