/*
 * Shows a grid of picked images and videos with one trailing add tile, and reports add and delete
 * taps to an OnItemClickListener. The list given to change is kept as-is and shrinks when a delete
 * is tapped. getItemCount appends the add tile until maxNum is reached, and onBindViewHolder
 * treats the position equal to list.size() as that tile. isShow turns the grid into a read-only
 * display.
 */
package com.dorrivik.baselibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.MediaFile;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class UpLoadImageAdapter extends RecyclerView.Adapter<UpLoadImageAdapter.ViewHolder> {

    private int space = 70;//每个页面左右总共多的padding,确定item宽度
    private int spanCount = 3;
    private int maxNum;//最大图片数量
    /**
     * Picks the add tile's icon: 0 is the image upload icon and 1 is the video upload icon. Any
     * other value sets no icon.
     */
    private int type;
    private Context context;
    private List<String> list;
    private boolean isShow;//是否只是展示图片
    private OnItemClickListener onItemClickListener;

    public UpLoadImageAdapter(Context context, List<String> list) {
        this.context = context;
        change(list);
    }

    public UpLoadImageAdapter(Context context, List<String> list, int maxNum) {
        this.context = context;
        this.maxNum = maxNum;
        change(list);
    }

    public UpLoadImageAdapter(Context context, List<String> list, int maxNum, int space) {
        this.context = context;
        this.maxNum = maxNum;
        this.space = space;
        change(list);
    }

    public UpLoadImageAdapter(Context context, List<String> list, int spanCount, int maxNum, int space) {
        this.context = context;
        this.maxNum = maxNum;
        this.space = space;
        this.spanCount = spanCount;
        change(list);
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Unlike change, this stores the list as given, null included, and does not refresh the view.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public UpLoadImageAdapter setUploadType(int type) {
        this.type = type;
        return this;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        notifyDataSetChanged();
    }

    public void setIsShow(boolean isShow){
        this.isShow=isShow;
        notifyDataSetChanged();
    }

    /**
     * Null becomes an empty list, so getItemCount and the bind code can call list.size() safely.
     * This method triggers no refresh.
     */
    public void change(List<String> list) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    public interface OnItemClickListener {
        void OnAddClick();

        void OnDeleteClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the trailing add tile reacts to a tap. Tapping a picked image does nothing, and
        // isShow blocks the add tile as well.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    return;
                }

                if (onItemClickListener != null && position == list.size()) {
                    onItemClickListener.OnAddClick();
                }
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed from the shared list before the listener runs, so the
                // listener sees the list without it. notifyDataSetChanged rebinds every row, which
                // refreshes the positions these listeners captured.
                list.remove(position);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.OnDeleteClick(position);
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = holder.ivImage.getLayoutParams();
        // Each item is allowed 10 dp of margin. Example: on a 1080 px screen at 3 px per dp, with
        // space 70 and spanCount 3, the result is 1080 - 210 - 90 = 780, then 780 / 3 = 260 px
        // square.
        layoutParams.width = (ScreenUtil.getScreenWidth(context) - AppUtil.dip2px(context, space))
                - AppUtil.dip2px(context, (spanCount * 10));
        layoutParams.width = layoutParams.width / spanCount;
        layoutParams.height = layoutParams.width;
        holder.ivImage.setLayoutParams(layoutParams);

        // This position lies past the last entry, so it is the add tile, which has no delete or
        // video marker.
        if (position == list.size()) {
            if (type == 0) {
                holder.ivImage.setImageResource(R.mipmap.ic_upload_image);
            } else if (type == 1) {
                holder.ivImage.setImageResource(R.mipmap.ic_upload_video);
            }
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivVideo.setVisibility(View.GONE);
        } else {
            // A video's load URL gets Url.VideoEnd appended, and the play marker is shown over it.
            if (MediaFile.isVideoFileType(list.get(position))) {
                GlideUtil.setImag(context, list.get(position) + Url.VideoEnd, holder.ivImage);
                holder.ivVideo.setVisibility(View.VISIBLE);
            } else {
                GlideUtil.setImag(context, list.get(position), holder.ivImage);
                holder.ivVideo.setVisibility(View.GONE);
            }
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        // INVISIBLE hides the delete button but keeps its space, so the layout does not shift.
        if (isShow) {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with maxNum 9, a list of 9 gives 9 rows and no add tile, while a list of 8
        // gives 9 rows with the last one as the add tile. A maxNum of 0 or below always adds the
        // extra tile.
        if (maxNum > 0 && list.size() >= maxNum) {
            return list.size();
        } else {
            return list.size() + 1;
        }
    }

    /**
     * Caches the three views of item_image_upload so each bind skips findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivImage;
        ImageView ivVideo;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
