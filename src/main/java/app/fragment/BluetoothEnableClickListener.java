package app.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

public final class BluetoothEnableClickListener implements View.OnClickListener {
    public final BluetoothFragment fragment;

    public BluetoothEnableClickListener(BluetoothFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Opens the system prompt that asks to enable Bluetooth. BluetoothFragment.onActivityResult checks the
        // same enableRequestCode to recognise the answer.
        fragment.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), fragment.enableRequestCode);
    }
}
