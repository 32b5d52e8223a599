package com.belmevio.appointment.entity;

/**
 * One time slot row of DateAppointmentAdapter: the shown time and its status (0 = not bookable).
 */
public class DateAppointmentData {
    private String time;
    private int status;

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
