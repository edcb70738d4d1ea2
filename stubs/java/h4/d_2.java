// Stand-in for Play Core's AppUpdateManagerFactory cache, under the name MainActivity uses (h4.d_2): a holds the
// update component once built.
package h4;

public class d_2 {
    public static t1.i_2 a;
}
