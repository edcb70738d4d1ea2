// Stand-in for Play Core's internal provider of the AppUpdateManager, under the name MainActivity uses (n4.u_2):
// a() gives the instance.
package n4;

public class u_2<T> {
    private final T instance;

    public u_2(T instance) {
        this.instance = instance;
    }

    public T a() {
        return instance;
    }
}
