/*
 * Checks the JSON that ReportBuilder builds under Robolectric, keyed by short codes. buildMainInfo
 * carries the time, platform, package, model and storage figures, and buildEnvelope nests that
 * main info under k54. buildUploadPayload carries the app list and a body with session,
 * fingerprint and, when stored, an upload flag. The payload becomes empty once the stored checksum
 * matches the MD5 of app list plus session.
 */
package logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.jd.sec.utils.LoadDoor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ReportBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildsMainInfoAndEnvelope() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 0, 4194304); // 64 GiB, 16 free
        JSONObject main = ReportBuilder.buildMainInfo(context);
        // k0 is expected in seconds, within 5 of the test's own clock.
        assertEquals(System.currentTimeMillis() / 1000, main.getLong("k0"), 5);
        assertEquals("android", main.get("k2"));
        assertEquals(context.getPackageName(), main.get("k24"));
        assertEquals(Build.MODEL, main.get("k32"));
        // 16777216 blocks of 4 KiB make 67,108,864 KiB, which is 65536 MiB.
        assertEquals(65536L, main.get("k41"));
        // The available count, 4194304, over the total of 16777216 is 0.25, expected as text with
        // three decimals.
        assertEquals("0.250", main.get("k48"));
        // k59 is compared with what LoadDoor reports for the context, not with Build.MODEL as k32
        // is.
        assertEquals(LoadDoor.a().e(context), main.get("k59"));
        assertFalse(main.has("k16"));
        // The envelope is expected to hold the same main info under k54.
        assertEquals(Build.MODEL, ReportBuilder.buildEnvelope(context).getJSONObject("k54").get("k32"));
    }

    @Test
    public void uploadPayloadIsEmptyWhenChecksumMatches() throws Exception {
        // Read before building the payload so the checks and the checksum below use the same app
        // list and session.
        String apps = ProcessInfo.get(context).getCurrent();
        String session = SessionInfo.getInstance().getSession(context);
        JSONObject payload = ReportBuilder.buildUploadPayload(context);
        assertEquals(apps, payload.get("k60"));
        JSONObject body = payload.getJSONObject("k54");
        assertEquals(session, body.get("k68"));
        assertEquals(Build.FINGERPRINT, body.get("k47"));
        assertFalse(body.has("k63")); // no upload flag stored

        // With the upload flag stored, k63 is expected to carry LoadDoor's c value for the
        // context.
        context.getSharedPreferences(PrefsStore.NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(PrefsStore.UPLOAD_NEEDED, true).commit();
        assertEquals(LoadDoor.a().c(context), ReportBuilder.buildUploadPayload(context).getJSONObject("k54").get("k63"));
        // Storing the MD5 of app list plus session as the checksum leaves nothing new to report,
        // so the whole payload must come back empty.
        context.getSharedPreferences(PrefsStore.NAME, Context.MODE_PRIVATE).edit()
                .putString(PrefsStore.CHECKSUM, Md5Util.md5(apps + session)).commit();
        assertEquals(0, ReportBuilder.buildUploadPayload(context).length());
    }
}
