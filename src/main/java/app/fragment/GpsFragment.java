/*
 * Builds name and value rows from the camera2 CameraManager and binds them to the fragment_blank
 * RecyclerView through a CameraFeatureAdapter. Each camera id adds a facing row, then resolution
 * and focal length rows when those characteristics are present, then a flash row. A
 * CameraAccessException stops the loop, but the rows gathered so far are still shown. The list and
 * adapter are public fields, rebuilt on every view creation.
 */
package app.fragment;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CameraFeatureAdapter;
import app.model.CpuInfoEntry;
import com.ixnetro.deviceinfohw.R;

import java.util.ArrayList;

/**
 * Lists each camera that the camera manager reports with its facing, resolution, focal lengths
 * and flash. No camera gives no rows.
 */
public class GpsFragment extends BaseFragment {
    public ArrayList<CpuInfoEntry> features = new ArrayList<>();
    public CameraFeatureAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        activity.headingView.setText("Camera Information");
        RecyclerView recyclerView = view.findViewById(R.id.basicrec);

        // The list is replaced, not cleared, so recreating the view never appends duplicate rows
        // to the old list.
        features = new ArrayList<>();
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // LENS_FACING is boxed and may be null, which shows Unknown. Any value other than
                // front or back shows External.
                String facingText = facing == null ? "Unknown"
                        : facing == CameraCharacteristics.LENS_FACING_FRONT ? "Front"
                        : facing == CameraCharacteristics.LENS_FACING_BACK ? "Back" : "External";
                features.add(new CpuInfoEntry("Camera " + id, facingText));

                Size size = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                if (size != null) {
                    // Megapixels to one decimal, e.g. 4000 X 3000 is 12.0 MP.
                    long pixels = (long) size.getWidth() * size.getHeight();
                    // Dividing by 100000, rounding, then dividing by 10.0 keeps one decimal: 4032
                    // X 3024 is 12192768 pixels, which gives 121.9, rounds to 122 and shows 12.2
                    // MP.
                    features.add(new CpuInfoEntry("Resolution", size.getWidth() + " X " + size.getHeight()
                            + " (" + Math.round(pixels / 100000.0) / 10.0 + " MP)"));
                }

                float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                if (focalLengths != null) {
                    StringBuilder text = new StringBuilder();
                    for (float focalLength : focalLengths) {
                        // The separator is added only once text is non-empty, so 4.25 and 6.0 give
                        // "4.25 mm, 6.0 mm". An empty array gives an empty value.
                        text.append(text.length() == 0 ? "" : ", ").append(focalLength).append(" mm");
                    }
                    features.add(new CpuInfoEntry("Focal Lengths", text.toString()));
                }

                Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // Boolean.TRUE.equals treats a null flash characteristic as not available without
                // unboxing it.
                features.add(new CpuInfoEntry("Flash", Boolean.TRUE.equals(flash) ? "Available" : "Not available"));
            }
        } catch (CameraAccessException e) {
            // The failure is only printed, and the adapter below still receives any rows built
            // before it.
            e.printStackTrace();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CameraFeatureAdapter(activity, features);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
