package com.garviza.amflog.loggin;

/**
 * One row written by LogActividades: level, time, tag and message.
 */
public class LogEntry {

    private int level;
    private String time;
    private String tag;
    private String message;

    public LogEntry(int level, String time, String tag, String message) {
        this.level = level;
        this.time = time;
        this.tag = tag;
        this.message = message;
    }
}
