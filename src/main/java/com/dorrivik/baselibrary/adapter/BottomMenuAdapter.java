package com.dorrivik.baselibrary.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.baselibrary.R;

import java.util.List;

/**
 * Bottom sheet menu whose rows are plain label strings.
 */
public class BottomMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BottomMenuAdapter(List<String> data) {
        super(R.layout.item_menu_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        View lineView = holder.getView(R.id.lineView);
        TextView tvName = holder.getView(R.id.tvName);
        // The last row hides its divider and the first row gets the rounded-top white background,
        // so the list reads as one card. Other rows get the layout's divider and background back,
        // since a recycled holder keeps what its last position set.
        if (position == getData().size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            tvName.setBackgroundResource(R.drawable.bg_rect_white_top_10dp);
        } else {
            tvName.setBackgroundResource(R.color.white);
        }
    }
}
