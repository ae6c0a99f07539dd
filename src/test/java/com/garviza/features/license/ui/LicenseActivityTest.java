/*
 * Robolectric tests of LicenseActivity: abrir builds the screen from an intent that carries the
 * application id under Consts.KEY_ID_APP, and mensaje reads the status text in
 * android.R.id.message. The tests check the message shown for a missing, expired or invalidated
 * license. They check that a serial that is not a license keeps the screen open and writes no .lic
 * file, and that a scan started from the menu fills the edit field. Stored license state is set
 * through SharedPreferencesLic before the activity is built.
 */
package com.garviza.features.license.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.garviza.core.constants.Consts;
import com.garviza.features.license.R;
import com.garviza.features.license.domain.entities.SharedPreferencesLic;
import com.garviza.kiosk.BuildConfig;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {

    /**
     * Each call builds a new activity, so a test can change the stored state and call it again to
     * see what the screen shows at start-up.
     */
    private static LicenseActivity abrir() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseActivity.class)
                .putExtra(Consts.KEY_ID_APP, BuildConfig.APPLICATION_ID);
        // setup() takes the activity through its start-up callbacks to the resumed, visible state
        // before get() returns it.
        return Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
    }

    private static String mensaje(LicenseActivity activity) {
        return ((TextView) activity.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void withoutLicenseTheFormShowsAndATypedSerialThatIsNoLicenseIsIncorrect() {
        LicenseActivity activity = abrir();
        // With no license stored, the screen stays open and asks for one instead of finishing.
        assertFalse(activity.isFinishing());
        assertEquals("License Error", mensaje(activity));

        ((EditText) activity.findViewById(android.R.id.edit)).setText("4C6963656E636961");
        activity.findViewById(android.R.id.button1).performClick();
        assertEquals("License incorrect", mensaje(activity));
        assertFalse(activity.isFinishing());
        // The file checked is "license" plus the application id plus ".lic" in external storage; a
        // rejected serial must not leave one there.
        assertFalse(new File(Environment.getExternalStorageDirectory(),
                "license" + BuildConfig.APPLICATION_ID + ".lic").exists());
    }

    @Test
    public void aScannedCodeFillsTheField() {
        LicenseActivity activity = abrir();
        // The scan menu item must start CaptureActivity for a result; that same intent is then
        // handed back with RESULT_OK and an Intents.Scan.RESULT extra, as the scanner returns it.
        shadowOf(activity).clickMenuItem(R.id.action_scan);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "0A1B2C3D"));
        assertEquals("0A1B2C3D", ((EditText) activity.findViewById(android.R.id.edit)).getText().toString());
    }

    @Test
    public void theStoredStateGivesExpiredOrError() {
        SharedPreferencesLic estado = new SharedPreferencesLic(RuntimeEnvironment.getApplication());
        // A fresh abrir follows each setValorLicencia because the message is read right after
        // start-up: EXPIRE gives the expired text, INVALIDATE the generic error.
        estado.setValorLicencia(SharedPreferencesLic.EXPIRE);
        assertEquals("License expired", mensaje(abrir()));
        estado.setValorLicencia(SharedPreferencesLic.INVALIDATE);
        assertEquals("License Error", mensaje(abrir()));
    }
}
