/*
 * Lists USB devices in a RecyclerView inside a DialogFragment and reports the tapped device to an
 * optional OnClickListener, closing itself after a pick or on Cancel. newInstance puts the list
 * both in the field and in the arguments Bundle. init uses the field and falls back to the
 * arguments, which are the only source left once the system rebuilds the fragment through the
 * empty constructor.
 */
package com.dorrivik.trjc.ui;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trjc.R;
import com.dorrivik.trjc.adapter.UsbDeviceDialogAdapter;

import java.util.ArrayList;

public class DeviceListDialog extends DialogFragment {
    private RecyclerView recyclerView;
    private Button cancel;
    private UsbDeviceDialogAdapter dialogAdapter;
    private ArrayList<UsbDevice> usbDeviceList;
    /**
     * The device list is kept in the arguments too, so a dialog that the system recreates through
     * the no-argument constructor shows it again.
     */
    public static DeviceListDialog newInstance(ArrayList<UsbDevice>usbDeviceList){
        Bundle args = new Bundle();
        args.putParcelableArrayList("usbDeviceList", usbDeviceList);
        DeviceListDialog fragment = new DeviceListDialog(usbDeviceList);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The framework needs this constructor to recreate the fragment; in that case the list comes
     * only from the arguments.
     */
    public DeviceListDialog(){
    }
    public DeviceListDialog(ArrayList<UsbDevice>usbDeviceList){
        this.usbDeviceList=usbDeviceList;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the view is built, so the dialog window gets no title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_devicelist, null);
        init(view);
        return view;
    }

    void init(View view) {
        recyclerView = view.findViewById(R.id.list);
        cancel = view.findViewById(R.id.cancel);
        // The field takes priority when set; it is null only when the fragment came from the empty
        // constructor, e.g. on recreation.
        if (usbDeviceList == null && getArguments() != null) {
            usbDeviceList = getArguments().getParcelableArrayList("usbDeviceList");
        }
        dialogAdapter=new UsbDeviceDialogAdapter(getContext(),usbDeviceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(dialogAdapter);
        // Each device tap passes the device on if a listener is set, then always dismisses. The
        // listener is not stored in the arguments, so a recreated dialog only closes on a tap
        // until setOnClickListener is called again.
        dialogAdapter.setOnClickListener(new UsbDeviceDialogAdapter.OnClickListener() {
            @Override
            public void onClick(UsbDevice device) {
                if (onClickListener!=null){
                    onClickListener.onClick(device);
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(v->dismiss());
    }
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(UsbDevice device);
    }
}
