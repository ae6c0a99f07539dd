/*
 * Keeps one static authentication log writer per day and mirrors debug messages to logcat. getLog
 * rebuilds the writer when none exists or the yyyyMMdd stamp differs from logDate, opening
 * WmApp/auth-<date>.log on external storage with a comma separator; debug writes under tag AUTH
 * through it and to Log.d.
 */
package com.garviza.core;

import android.os.Environment;
import android.util.Log;

import com.garviza.amflog.loggin.ContractException;
import com.garviza.amflog.loggin.LogActividades;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log de autenticación
 */

public class LogerAuthentication {
    private static LogActividades queueLog;
    private static String logDate;

    public static LogActividades getLog() {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMdd");
        String currentLogDate = formatDate.format(new Date());

        // No existe un objeto log o ha cambiado el dia, reinicializo el objeto log
        if (queueLog == null || logDate == null || (logDate != null && !logDate.equals(currentLogDate))) {

            // Set before the writer is built, so after a ContractException no rebuild is tried
            // until the date changes, and the new queueLog is returned as is.
            logDate = currentLogDate;
            File directory = new File(Environment.getExternalStorageDirectory() + "/WmApp/");
            directory.mkdirs();
            File file = new File(Environment.getExternalStorageDirectory() + "/WmApp/",
                    "auth-" + logDate + ".log");

            try {
                queueLog = new LogActividades();
                queueLog.initPath(file, ',');
            } catch (ContractException e) {
                e.printStackTrace();
            }
        }
        return queueLog;
    }

    public static void debug(String message, Class<?> c) {
        LogActividades logActividades = LogerAuthentication.getLog();

        if (logActividades != null) {
            logActividades.w("AUTH", c.getCanonicalName() + " " + message);
        }
        Log.d(c.getCanonicalName(), message);
    }
}
