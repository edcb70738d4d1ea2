package app.calendar;

import net.time4j.history.ChronoHistory;

import net.time4j.engine.AttributeKey;
import net.time4j.format.Attributes;

/**
 * Keys for the calendar history and era options.
 */

public final class CalendarKeys {
    static {
        // Makes sure Attributes is initialised before the keys below are created.
        AttributeKey<String> baseKey = Attributes.CALENDAR_TYPE;
    }

    /**
     * Static initializers run in textual order, so the static block above must stay before these
     * fields.
     */
    public static final AttributeKey<ChronoHistory> calendarHistory = Attributes.createKey("CALENDAR_HISTORY", ChronoHistory.class);
    public static final AttributeKey<Boolean> commonEra = Attributes.createKey("COMMON_ERA", Boolean.class);
    public static final AttributeKey<Boolean> latinEra = Attributes.createKey("LATIN_ERA", Boolean.class);
}
