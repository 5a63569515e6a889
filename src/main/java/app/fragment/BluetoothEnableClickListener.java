package app.fragment;

import android.content.Intent;
import android.view.View;

public final class BluetoothEnableClickListener implements View.OnClickListener {
    public final BluetoothFragment fragment;

    public BluetoothEnableClickListener(BluetoothFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BluetoothFragment bluetoothFragment = fragment;
        // Opens the system prompt that asks to enable Bluetooth. BluetoothFragment.onActivityResult checks the
        // same enableRequestCode to recognise the answer.
        bluetoothFragment.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), bluetoothFragment.enableRequestCode);
    }
}
