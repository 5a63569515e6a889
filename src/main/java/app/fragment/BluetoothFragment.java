/*
 * Shows the default Bluetooth adapter's name, address, scan mode and on or off state, and offers a
 * button that asks the system to turn Bluetooth on. onActivityCreated reads the adapter, sets the
 * views and registers stateReceiver with the activity, so later state broadcasts update the state
 * text, animation and button; onDestroyView unregisters it. The button starts the enable prompt
 * through BluetoothEnableClickListener, and onActivityResult adjusts the animation and button from
 * the outcome. Every update after onCreateView goes through getView(), so it needs the view to
 * exist from onActivityCreated until onDestroyView.
 */
package app.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixnetro.deviceinfohw.R;
import app.helper.AppHelper;

/**
 * Declared final, so no screen extends it. It relies on BaseFragment having set activity before
 * onCreateView runs.
 */
public final class BluetoothFragment extends BaseFragment {
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Created once in the constructor and final, so the instance registered with the activity is
     * the same one unregistered.
     */
    public final BroadcastReceiver stateReceiver;
    /**
     * onActivityResult compares against this code to recognise the result of the enable prompt.
     */
    public final int enableRequestCode = 1;
    
    public BluetoothFragment() {
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The null check on intent keeps getAction() from being called on null, and any
                // other action is ignored.
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent == null ? null : intent.getAction())) {
                    // The transitional states, and the MIN_VALUE default for a missing extra,
                    // leave the views unchanged.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE)) {
                        // Turned off: the state text reads off, the animation is hidden, and the
                        // button is enabled again with the primary colour.
                        case BluetoothAdapter.STATE_OFF:
                            ((TextView) getView().findViewById(R.id.tv_bluetooth_state)).setText(activity.getResources().getString(R.string.switch_off));
                            getView().findViewById(R.id.bluetoothAnimationView).setVisibility(View.GONE);
                            getView().findViewById(R.id.bluetoothOnOff).setEnabled(true);
                            getView().findViewById(R.id.bluetoothOnOff).setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                            break;
                        // Turned on: the state text reads on, the animation shows, and the button
                        // is disabled and greyed out, since there is nothing to enable.
                        case BluetoothAdapter.STATE_ON:
                            ((TextView) getView().findViewById(R.id.tv_bluetooth_state)).setText(activity.getResources().getString(R.string.switch_on));
                            getView().findViewById(R.id.bluetoothAnimationView).setVisibility(View.VISIBLE);
                            getView().findViewById(R.id.bluetoothOnOff).setEnabled(false);
                            getView().findViewById(R.id.bluetoothOnOff).setBackgroundColor(ContextCompat.getColor(activity, R.color.divider));
                            break;
                    }
                }
            }
        };
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the activity in a ContextThemeWrapper applies BluetoothTheme to this layout
        // only and leaves the activity's own theme unchanged.
        LayoutInflater inflaterThemedBT = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.BluetoothTheme));
        
        
        View v = inflaterThemedBT.inflate(R.layout.fragment_blue_tooth, container, false);
        activity.headingView.setText("Bluetooth");

        AppHelper.applyWindowFlags(activity);
        
        return v;
    }
    

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only ACTION_STATE_CHANGED broadcasts reach the receiver.
        IntentFilter stateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Each registration must be matched by exactly one unregister in onDestroyView.
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        activity.registerReceiver(this.stateReceiver, stateFilter);
        
         
        // getDefaultAdapter returns null on a device without Bluetooth.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
       if (this.bluetoothAdapter == null) {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            
            // With no adapter the button is disabled, so the enable prompt cannot be launched.
            getView().findViewById(R.id.bluetoothOnOff).setEnabled(false);   
       }

        
        ((TextView) getView().findViewById(R.id.tv_bluetooth_name)).setText(this.bluetoothAdapter == null?null:bluetoothAdapter.getName());
        ((TextView) getView().findViewById(R.id.tv_bluetooth_address)).setText(this.bluetoothAdapter == null?null:bluetoothAdapter.getAddress());
        ((TextView) getView().findViewById(R.id.tv_bluetooth_scan_mode)).setText(String.valueOf(this.bluetoothAdapter == null?null:bluetoothAdapter.getScanMode()));
        
        // A Boolean rather than a boolean, so the case with no adapter can be null.
        Boolean bluetooth_enabled = this.bluetoothAdapter == null? null : bluetoothAdapter.isEnabled();
        // When off, the state text, button label and colour invite enabling. When on, the button
        // is disabled and greyed out. Without an adapter it shows off, with the button left disabled.
        if (bluetooth_enabled == null || !bluetooth_enabled) {
            getView().findViewById(R.id.bluetoothAnimationView).setVisibility(View.GONE);
            ((TextView) getView().findViewById(R.id.tv_bluetooth_state)).setText(activity.getResources().getString(R.string.switch_off));
            ((Button) getView().findViewById(R.id.bluetoothOnOff)).setText(activity.getResources().getString(R.string.turn_on_bluetooth));
            getView().findViewById(R.id.bluetoothOnOff).setBackgroundColor(ContextCompat.getColor(activity, R.color.blueetooth_color));
        }
        else{
            ((TextView) getView().findViewById(R.id.tv_bluetooth_state)).setText(activity.getResources().getString(R.string.switch_on));
            getView().findViewById(R.id.bluetoothAnimationView).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.bluetoothOnOff).setEnabled(false);
            getView().findViewById(R.id.bluetoothOnOff).setBackgroundColor(ContextCompat.getColor(activity, R.color.divider));
        }

        // Only the off text is set here; while discovering, the view keeps the text from its
        // layout.
        if (this.bluetoothAdapter == null || !this.bluetoothAdapter.isDiscovering()) {
            ((TextView) getView().findViewById(R.id.tv_bluetooth_discovery)).setText(activity.getResources().getString(R.string.switch_off));
        }
        
        
        // Attached in every case, but a disabled button delivers no clicks, so with no adapter or
        // with Bluetooth already on it does nothing.
        getView().findViewById(R.id.bluetoothOnOff).setOnClickListener(new BluetoothEnableClickListener(this));
    }
    
    /**
     * Hiding or showing the fragment triggers no refresh; the views change only through the
     * receiver and onActivityResult.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the enable prompt's result changes the animation: RESULT_OK shows it, and any other
        // result, such as RESULT_CANCELED when the user declines, hides it.
        if (requestCode == enableRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                getView().findViewById(R.id.bluetoothAnimationView).setVisibility(View.VISIBLE);
            }
            else getView().findViewById(R.id.bluetoothAnimationView).setVisibility(View.GONE);
        }
        // The button is refreshed from the adapter's current state after any result, not only
        // after the enable request. Without an adapter it stays disabled.
        Boolean bluetooth_enabled = this.bluetoothAdapter == null? null : bluetoothAdapter.isEnabled();
        if (bluetooth_enabled == null || bluetooth_enabled) {
            getView().findViewById(R.id.bluetoothOnOff).setEnabled(false);
            getView().findViewById(R.id.bluetoothOnOff).setBackgroundColor(ContextCompat.getColor(activity, R.color.divider));
        }
        else {
            getView().findViewById(R.id.bluetoothOnOff).setEnabled(true);
            getView().findViewById(R.id.bluetoothOnOff).setBackgroundColor(ContextCompat.getColor(activity, R.color.blueetooth_color));
        }
    }

    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onActivityCreated.
        this.activity.unregisterReceiver(this.stateReceiver);
    }

}
