// Stand-in for the GreenDroid UI library: the application class the app's CatalogApplication extends.
package greendroid.app;

import android.app.Application;

public class GDApplication extends Application {

    /**
     * The activity the application sees as its home screen; subclasses say which.
     */
    public Class<?> getHomeActivityClass() {
        return null;
    }
}
