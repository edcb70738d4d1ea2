/*
 * Abstract binding base that exposes a drawer layout and its navigation view as final fields,
 * filled once by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainDrawerBinding extends ViewDataBinding {
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final com.google.android.material.navigation.NavigationView navView;
    /**
     * Both views arrive positionally from the subclass's mapped view array.
     */
    public MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , com.google.android.material.navigation.NavigationView navView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
