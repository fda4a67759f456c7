/*
 * Shows each string as a square image loaded through GlideUtil, sized so that `size` images fit
 * across the screen width once `space` dp is taken off.
 */
package com.dorrivik.baselibrary.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int space;
    private int size;

    public ImageAdapter(List<String> data, int size, int space) {
        super(R.layout.item_image, data);
        this.space = space;
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        GlideUtil.setImag(getContext(), item, ivImage);

        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // Example: on a 1080 px screen where dip2px turns a space of 20 dp into 60 px, with size
        // 3, the width is (1080 - 60) / 3 = 340 px. Integer division drops any remainder, and the
        // height copies the width.
        layoutParams.width = (ScreenUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), space)) / size;
        layoutParams.height = layoutParams.width;
        ivImage.setLayoutParams(layoutParams);
    }
}
