package app.calendar;

import b8.i_2;

import x7.o_2;

import y7.d_2;

public class YearOfDisplayField extends d_2 {
    /**
     * The range 1 to 9999 is inclusive and is stored boxed as minimum and maximum.
     */
    public static final o_2<Integer> YEAR_OF_DISPLAY = new YearOfDisplayField("YEAR_OF_DISPLAY", (char)0, 1, 9999);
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
     * Symbol and bounds are transient and would come back empty. Returning the constant makes
     * deserialization yield this single shared instance.
     */
    private Object readResolve() {
        return YEAR_OF_DISPLAY;
    }

    // Symbol of the element.
    @Override
    public char d() {
        return symbol;
    }

    // Maximum value.
    @Override
    public Object k() {
        return maximum;
    }

    // Value type.
    @Override
    public final Class<Integer> p() {
        return Integer.class;
    }

    // Minimum value.
    @Override
    public Object y() {
        return minimum;
    }

    @Override
    public boolean A() {
        return false;
    }

    @Override
    public boolean D() {
        // This is false only for instances of i_2, including its subclasses.
        return !(this instanceof i_2);
    }

    @Override
    public boolean l() {
        return true;
    }
}
