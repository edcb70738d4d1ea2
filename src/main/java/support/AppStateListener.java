package support;

/**
 * The type MainActivity keeps its home screen under (HomeFragment implements it, and registers itself
 * in MainActivity.homeFragment). It declares no method.
 */
public interface AppStateListener {
}
