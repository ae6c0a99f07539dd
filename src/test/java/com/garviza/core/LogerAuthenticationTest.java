/*
 * Checks that LogerAuthentication.debug appends one comma-separated row per call to the day's auth
 * log under external storage.
 */
package com.garviza.core;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogerAuthenticationTest {

    @Test
    public void debugWritesItsRowsIntoTheDaysAuthFile() throws Exception {
        // A logger left by an earlier test writes into that test's storage.
        Field queueLog = LogerAuthentication.class.getDeclaredField("queueLog");
        queueLog.setAccessible(true);
        // Setting the static field to null makes the next debug call create the logger again.
        queueLog.set(null, null);

        LogerAuthentication.debug("primera", LogerAuthenticationTest.class);
        LogerAuthentication.debug("segunda", LogerAuthenticationTest.class);

        // The file name carries the date at check time as yyyyMMdd, under WmApp in external
        // storage.
        File file = new File(Environment.getExternalStorageDirectory(),
                "WmApp/auth-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log");
        // The file is read right after debug returns, so the rows must already be on disk by then.
        List<String> rows = Files.readAllLines(file.toPath());
        assertEquals(2, rows.size());
        // The first row ends with the fixed fields 5 and AUTH, the calling class name, the message
        // and a trailing comma.
        assertTrue(rows.get(0), rows.get(0).endsWith(",5,AUTH,com.garviza.core.LogerAuthenticationTest primera,"));
        assertTrue(rows.get(1), rows.get(1).endsWith("segunda,"));
    }
}
