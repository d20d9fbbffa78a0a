/*
 * Base popup window that injects itself from a component built around an AlchemyModule for the
 * given context. It then passes the app-wide component to its subclass through setupComponent
 * while this constructor is still running.
 */
package za.co.immedia.alchemy.ui.base;

import android.content.Context;
import android.widget.PopupWindow;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyComponent;

/**
 * Abstract base class for BasePopupWindow
 */
public abstract class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);

        // App component
        DaggerAlchemyComponent.builder()
                .alchemyModule(new AlchemyModule(context))
                .build()
                .inject(this);

        // This runs before subclass field initializers, so overrides must not rely on those
        // fields.
        setupComponent(App.getInstance().getComponent());
    }

    /**
     * Sets up the component that the view will use.
     */
    protected abstract void setupComponent(AlchemyComponent component);
}
