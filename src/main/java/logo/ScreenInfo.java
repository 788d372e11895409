/*
 * Screen readings. getSize and getScreenMetric read the app's resource metrics, getResolution asks
 * the default display for its real size, getDisplayInfo uses the system resources, and
 * getBrightness reads the system settings. Sizes come out as a Size or as its string form.
 */
package logo;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenInfo {

    public static class Size {
        public final int width;
        public final int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            // For example, 1080 wide by 2340 high prints as 1080*2340.
            return width + "*" + height;
        }
    }

    /** The size the app's resources are laid out for, in pixels. */
    public static Size getSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /** The whole display in pixels, as "width*height". */
    public static String getResolution(Context context) {
        // getRealMetrics fills this fresh object in place with the full display, including areas
        // such as system bars. This is why the result can be larger than getSize.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return new Size(metrics.widthPixels, metrics.heightPixels).toString();
    }

    /** "density,densityDpi,xdpi,ydpi". */
    public static String getScreenMetric(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // For example, 2.75,440,403.4,401.8. The density is the scale from dp to pixels, and
        // densityDpi is its bucketed dpi.
        return m.density + "," + m.densityDpi + "," + m.xdpi + "," + m.ydpi;
    }

    /** The system display metrics as the platform describes them. */
    public static String getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics().toString();
    }

    /** 0 to 255, or -1 when not set. */
    public static int getBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }
}
