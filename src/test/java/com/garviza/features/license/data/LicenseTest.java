/*
 * Validates license serials for one application id on a shadowed device with a set IMEI, checking
 * both the returned MsgResult and the stored license state. Each test starts from the EXPIRE
 * state, and assertIncorrect checks a refusal: no response, the "License incorrect" message and
 * the state moved to INVALIDATE. The last test goes through the license file written by createFile
 * and read back by LicenseValidateLocalDataManager.
 */
package com.garviza.features.license.data;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.garviza.features.license.domain.entities.MsgResult;
import com.garviza.features.license.domain.entities.SharedPreferencesLic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    private static final String APP = "com.garviza.kiosk.standard";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferencesLic estado = new SharedPreferencesLic(context);
    private MsgResult local;

    @Before
    public void setUp() {
        // The IMEI is set on the shadowed TelephonyManager so the device-bound check reads a known
        // identifier.
        shadowOf(context.getSystemService(TelephonyManager.class)).setImei("356938035643809");
        // Starting from EXPIRE lets each test see whether validation moved the state.
        estado.setValorLicencia(SharedPreferencesLic.EXPIRE);
    }

    private void assertIncorrect(MsgResult result) {
        assertFalse(result.isResponse());
        assertEquals("License incorrect", result.getMessage());
        assertEquals(SharedPreferencesLic.INVALIDATE, estado.getValorLicencia());
    }

    /** Old, device-bound form: a serial that is not this device's. */
    @Test
    public void oldFormWithAnotherDevicesSerialIsIncorrect() {
        assertIncorrect(new License(context).validateLicenseOld("0123456789ABCDEF"));
    }

    /** New form: not hex, or hex that does not decrypt to Base64; an empty serial changes nothing. */
    @Test
    public void newFormSerialThatDoesNotDecodeIsIncorrect() {
        assertIncorrect(new License(context).validateLicense("no es hex", APP));
        // The state is reset before each further call, so each assertion sees only that call's
        // change.
        estado.setValorLicencia(SharedPreferencesLic.EXPIRE);
        assertIncorrect(new License(context).validateLicense("4C6963656E636961", APP));

        estado.setValorLicencia(SharedPreferencesLic.EXPIRE);
        MsgResult vacio = new License(context).validateLicense("", APP);
        assertFalse(vacio.isResponse());
        assertEquals("", vacio.getMessage());
        assertEquals(SharedPreferencesLic.EXPIRE, estado.getValorLicencia());
    }

    /** The stored license file is read back and validated before the stored state is looked at. */
    @Test
    public void theLocalFileIsValidatedBeforeTheStoredState() {
        new License(context).createFile("4C6963656E636961", APP);
        LicenseValidateLocalDataManager manager = new LicenseValidateLocalDataManager(context);
        manager.setCallback(result -> local = result);
        // local is checked right after init, so the callback must run before init returns.
        manager.init(APP);
        assertIncorrect(local);
    }
}
