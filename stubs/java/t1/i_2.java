// Stand-in for Play Core's in-app update component, under the name MainActivity uses (t1.i_2): built from the
// context module, t provides the app's one AppUpdateManager (h4.b_2).
package t1;

public class i_2 {
    public final n4.u_2<h4.b_2> t;

    public i_2(h4.i_2 module) {
        t = new n4.u_2<>(new h4.b_2(module.context));
    }
}
