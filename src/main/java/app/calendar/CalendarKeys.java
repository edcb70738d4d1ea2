package app.calendar;

import b8.c_2;

import y7.q_2;

/**
 * Keys for the calendar history and era options.
 */

public final class CalendarKeys {
    static {
        // Makes sure y7.a_2 is initialised before the keys below are created.
        y7.q_2<String> baseKey = y7.a_2.o;
    }

    /**
     * Static initializers run in textual order, so the static block above must stay before these
     * fields.
     */
    public static final y7.q_2<c_2> calendarHistory = new q_2<>("CALENDAR_HISTORY", c_2.class);
    public static final y7.q_2<Boolean> commonEra = new q_2<>("COMMON_ERA", Boolean.class);
    public static final y7.q_2<Boolean> latinEra = new q_2<>("LATIN_ERA", Boolean.class);
}
