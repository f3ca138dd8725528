/*
 * Holds the string keys under which each message type's on/off setting is stored. Callers read and
 * write those settings through these constants.
 */
package com.bj.subway.utils.constant;

/**
 * Local preference keys of the per-type message switches (announcements, attendance, shifts, reviews).
 */
public class MessageTypes {

    public static final String announcementKey = "message_announcement";

    public static final String attendanceKey = "message_attendance";

    public static final String shiftKey = "message_shift";

    public static final String reviewKey = "message_review";

    private MessageTypes() {
    }
}
