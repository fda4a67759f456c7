/*
 * Adapter for a RecyclerView that lists USB devices. Each row is a view-bound item showing the
 * device's id, its name and its vendor and product ids. A tap on a row hands that UsbDevice to the
 * listener set through setOnClickListener. The list is kept by the reference passed in, so a
 * caller that changes it must notify the adapter itself.
 */
package com.dorrivik.trjc.adapter;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trjc.databinding.DialogDevicelistItemBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the USB device picker: device id, device name, vendor and product ids.
 */
public class UsbDeviceDialogAdapter extends RecyclerView.Adapter<UsbDeviceDialogAdapter.ViewHolder> {
    private Context context;
    private ArrayList<UsbDevice> usbDeviceList;
    private OnClickListener onClickListener;

    public UsbDeviceDialogAdapter(Context context, ArrayList<UsbDevice> usbDeviceList) {
        this.context = context;
        this.usbDeviceList = usbDeviceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DialogDevicelistItemBinding binding = DialogDevicelistItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsbDevice device = usbDeviceList.get(position);
        holder.binding.id.setText("DeviceId: " + device.getDeviceId());
        holder.binding.name.setText(device.getDeviceName());
        // Ids print as four upper-case hex digits, padded with zeros: 4660 shows as 1234 and 255
        // as 00FF. Locale.US keeps the digits ASCII.
        holder.binding.type.setText(String.format(Locale.US, "VID: %04X  PID: %04X", device.getVendorId(), device.getProductId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps;
                // with none set, a tap does nothing.
                if (onClickListener != null) {
                    onClickListener.onClick(device);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return usbDeviceList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(UsbDevice device);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        DialogDevicelistItemBinding binding;

        ViewHolder(DialogDevicelistItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
