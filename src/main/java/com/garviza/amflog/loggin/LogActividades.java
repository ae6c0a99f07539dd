/*
 * Forwards every log call to android.util.Log and, once initPath has opened a file, also appends a
 * CSV row with the time, numeric level, tag, message and stack trace. Tags of rows that were
 * written are collected in a set, which getFilterOptions copies out. initPath must run before
 * logging: with no printer the row cannot be written and the tag is not recorded, though Logcat
 * output still happens. wtf(tag, tr) is the only call that goes to Logcat alone.
 */
package com.garviza.amflog.loggin;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

public final class LogActividades implements AMFLog {
    private static final int MAX_BUFFER_SIZE = 1000;
    private HashSet<String> mFilterOptions = new HashSet<>();
    private int mLevel;
    private boolean saveToFile = false;
    private FileWriter fileWriter;
    private CSVFormat csvFileFormat;
    private CSVPrinter csvFilePrinter;
    public LogActividades() {
    }

    @Override
    public boolean initPath(File directory, char delimiter) {
        saveToFile = true;
        // Uses the default CSV quoting with a newline record separator and the caller's delimiter,
        // so passing ';' splits fields at semicolons.
        csvFileFormat = CSVFormat.DEFAULT.withRecordSeparator('\n').withDelimiter(delimiter);
        try {
            if (!directory.exists()) {
                // The parameter is the log file itself. Missing parent folders and the file are
                // created, and an existing folder at that path is rejected.
                directory.getParentFile().mkdirs();
                directory.createNewFile();
            } else {
                if (directory.isDirectory()){
                    Log.e("LOG", "Input file  is a Folder");
                    // saveToFile is already true, so if no file was opened earlier, later log
                    // calls hit the guard in addToEntryBuffer and skip writing.
                    return false;
                }
            }
            // Opens in append mode, so rows from earlier sessions are kept and new rows follow
            // them.
            fileWriter = new FileWriter(directory, true);
            csvFilePrinter = new CSVPrinter(fileWriter, csvFileFormat);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Both are nulled so that the guard in addToEntryBuffer reports the failure instead of
            // writing through a broken stream.
            fileWriter = null;
            csvFilePrinter = null;
            return false;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        if (fileWriter != null && csvFilePrinter != null){
            fileWriter.flush();
            fileWriter.close();
            csvFilePrinter.close();
        }
        super.finalize();
    }

    @Override
    public ArrayList<String> getFilterOptions() {
        // Returns a copy, so callers can change the list without touching the set. Each tag
        // appears once, in HashSet iteration order.
        return new ArrayList<>(this.mFilterOptions);
    }

    private void addToEntryBuffer(int level, String tag, String message, String throwableString) {
        // Skips only the case where saving was requested but opening the file failed.
        if (saveToFile && fileWriter == null && csvFilePrinter == null) {
            Log.e("LOG", "Can't save log");
            return;
        }
        // Timestamps are day/month/year with a 24-hour clock and the zone offset, such as -0500.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss Z", new Locale("ES", "co"));
        String currentTime = sdf.format(Calendar.getInstance().getTime());
        try {
            // Row columns in order: time, level number (for example 6 for ERROR or 99 for WTF),
            // tag, message, then the stack trace or an empty string.
            List data = new ArrayList();
            data.add(currentTime);
            data.add(String.valueOf(level));
            data.add(tag);
            data.add(message);
            data.add(throwableString);
            csvFilePrinter.printRecord(data);
        } catch (Exception e) {
            // Any failure to write, including a missing printer, drops the entry without
            // rethrowing, so the tag below is not recorded.
            return;
        } finally {
            // Flushing after each row pushes it to the file right away. This finally block also
            // runs on the early return above.
            try {
                if(fileWriter != null && csvFilePrinter != null){
                    fileWriter.flush();
                }
            } catch (IOException e) {
                System.out.println("Error flushing/closing fileWriter/csvPrinter");
            }
        }

        new LogEntry(level, currentTime, tag, message);
        // Duplicate tags collapse into one entry in the set.
        this.mFilterOptions.add(tag);
    }

    @Override
    public int v(String tag, String msg) {
        addToEntryBuffer(Log.VERBOSE, tag, msg, "");
        // The return value is what android.util.Log returns: the number of bytes written to the
        // log.
        return Log.v(tag, msg);
    }

    @Override
    public int v(String tag, String msg, Throwable tr) {
        addToEntryBuffer(Log.VERBOSE, tag, msg, getStackTraceString(tr));
        return Log.v(tag, msg, tr);
    }

    @Override
    public int d(String tag, String msg) {
        addToEntryBuffer(Log.DEBUG, tag, msg, "");
        return Log.d(tag, msg);
    }

    @Override
    public int d(String tag, String msg, Throwable tr) {
        addToEntryBuffer(Log.DEBUG, tag, msg, getStackTraceString(tr));
        return Log.d(tag, msg, tr);
    }

    @Override
    public int i(String tag, String msg) {
        addToEntryBuffer(Log.INFO, tag, msg, "");
        return Log.i(tag, msg);
    }

    @Override
    public int i(String tag, String msg, Throwable tr) {
        addToEntryBuffer(Log.INFO, tag, msg, getStackTraceString(tr));
        return Log.i(tag, msg, tr);
    }

    @Override
    public int w(String tag, String msg) {
        addToEntryBuffer(Log.WARN, tag, msg, "");
        return Log.w(tag, msg);
    }

    @Override
    public int w(String tag, String msg, Throwable tr) {
        addToEntryBuffer(Log.WARN, tag, msg, getStackTraceString(tr));
        return Log.w(tag, msg, tr);
    }

    @Override
    public int e(String tag, String msg) {
        addToEntryBuffer(Log.ERROR, tag, msg, "");
        return Log.e(tag, msg);
    }

    @Override
    public int e(String tag, String msg, Throwable tr) {
        addToEntryBuffer(Log.ERROR, tag, msg, getStackTraceString(tr));
        return Log.e(tag, msg, tr);
    }

    @Override
    public int wtf(String tag, String msg) {
        addToEntryBuffer(WTF, tag, msg, "");
        return Log.wtf(tag, msg);
    }

    @Override
    public int wtf(String tag, Throwable tr) {
        // Only forwards to Logcat. No CSV row is written and the tag is not recorded.
        return Log.wtf(tag, tr);
    }

    @Override
    public int wtf(String tag, String msg, Throwable tr) {
        addToEntryBuffer(WTF, tag, msg, getStackTraceString(tr));
        return Log.wtf(tag, msg, tr);
    }

    public static String getStackTraceString(Throwable tr) {
        // Android returns an empty string for a null throwable, so the stack trace column is blank
        // in that case.
        return Log.getStackTraceString(tr);
    }
}
