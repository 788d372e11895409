package logo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The device's sensors; each getter gives the sensor's name, or null when it has none. */
public class SensorInfo {

    private static SensorInfo cached;
    private final List<Sensor> sensors;

    private SensorInfo(Context context) {
        sensors = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
    }

    /** refresh lists the sensors anew; otherwise the last list is reused. */
    public static synchronized SensorInfo get(Context context, boolean refresh) {
        if (refresh || cached == null) {
            cached = new SensorInfo(context);
        }
        return cached;
    }

    public String getAccelerometer() {
        return name(Sensor.TYPE_ACCELEROMETER);
    }

    public String getGyroscope() {
        return name(Sensor.TYPE_GYROSCOPE);
    }

    public String getMagnetic() {
        return name(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /** Every sensor as name, vendor, type and version. */
    public List<Map<String, Object>> getAllSensors() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Sensor sensor : sensors) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", sensor.getName());
            map.put("vendor", sensor.getVendor());
            map.put("type", sensor.getType());
            map.put("version", sensor.getVersion());
            list.add(map);
        }
        return list;
    }

    private String name(int type) {
        for (Sensor sensor : sensors) {
            if (sensor.getType() == type) {
                return sensor.getName();
            }
        }
        return null;
    }
}
