/*
 * Defines an Integer-valued date element for time4j with one shared instance, YEAR_OF_DISPLAY,
 * which allows 1 to 9999 and uses char 0 as its symbol. The getters return the values the
 * constructor stored, and the flags mark it as a date element rather than a time element.
 */
package app.calendar;

import net.time4j.engine.ChronoElement;

import net.time4j.format.DisplayElement;


public class YearOfDisplayField extends DisplayElement<Integer> {
    public static final ChronoElement<Integer> YEAR_OF_DISPLAY = new YearOfDisplayField("YEAR_OF_DISPLAY", (char)0, 1, 9999);
    private static final long serialVersionUID = 1;
    public final transient char symbol;
    public final transient Integer minimum, maximum;

    public YearOfDisplayField(String name, char symbol, int minimum, int maximum) {
        super(name);
        this.symbol = symbol;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /**
     * The instance fields are transient, so they come back empty after deserialisation; returning
     * the shared constant restores its symbol and bounds.
     */
    private Object readResolve() {
        return YEAR_OF_DISPLAY;
    }

    // Symbol of the element.
    @Override
    public char getSymbol() {
        return symbol;
    }

    // Maximum value.
    @Override
    public Integer getDefaultMaximum() {
        return maximum;
    }

    // Value type.
    @Override
    public final Class<Integer> getType() {
        return Integer.class;
    }

    // Minimum value.
    @Override
    public Integer getDefaultMinimum() {
        return minimum;
    }

    @Override
    public boolean isTimeElement() {
        return false;
    }

    @Override
    public boolean isSingleton() {
        // Only the library's non-singleton subclass of this element answers false.
        return true;
    }

    @Override
    public boolean isDateElement() {
        return true;
    }
}
