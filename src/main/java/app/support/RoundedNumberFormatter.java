/*
 * Appends Math.round(value) to sb and returns it, e.g. 7.5 appends 8.
 */
package app.support;

public final class RoundedNumberFormatter {

    public static String formatRounded(double value, StringBuilder sb){
        long longVal = Math.round(value);
        return sb.append(longVal).toString();
    }
}
