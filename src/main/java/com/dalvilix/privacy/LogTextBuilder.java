package com.dalvilix.privacy;

/**
 * Joins a log line's parts.
 */
public class LogTextBuilder {
    private final StringBuilder text;

    private LogTextBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static LogTextBuilder create(String start) {
        return new LogTextBuilder(start);
    }

    public LogTextBuilder append(Object part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
