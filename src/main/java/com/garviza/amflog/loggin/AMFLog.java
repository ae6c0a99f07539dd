/*
 * Logging contract. Each level method takes a tag and a message, optionally a throwable, and
 * returns an int. initPath chooses an output file and may throw ContractException, and
 * getFilterOptions reports the tags seen.
 */
package com.garviza.amflog.loggin;

import java.io.File;
import java.util.ArrayList;

public interface AMFLog {
    /**
     * Values 2 through 7 match the android.util.Log priorities; WTF uses 99 instead.
     */
    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;
    int ASSERT = 7;
    int WTF = 99;
    boolean initPath(File directory, char delimiter) throws ContractException;
    ArrayList<String> getFilterOptions();
    int v(String tag, String msg);
    int v(String tag, String msg, Throwable tr);
    int d(String tag, String msg);
    int d(String tag, String msg, Throwable tr);
    int i(String tag, String msg);
    int i(String tag, String msg, Throwable tr);
    int w(String tag, String msg);
    int w(String tag, String msg, Throwable tr);
    int e(String tag, String msg);
    int e(String tag, String msg, Throwable tr);
    int wtf(String tag, String msg);
    int wtf(String tag, Throwable tr);
    int wtf(String tag, String msg, Throwable tr);
}
