// Stand-in for Play Core's in-app update component builder and its context module, one class under the name
// MainActivity uses (h4.i_2): new i_2(int) is the builder, whose field n takes the module new i_2(context, int).
package h4;

import android.content.Context;

public class i_2 {
    public i_2 n;
    public final Context context;

    public i_2(int unused) {
        context = null;
    }

    public i_2(Context context, int unused) {
        this.context = context;
    }
}
