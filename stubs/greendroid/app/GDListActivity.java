// Stand-in for the GreenDroid UI library: the list flavour of the action bar activity (no list of its own is used).
package greendroid.app;

/**
 * Empty body, unlike GreenDroid's GDListActivity, which supplies a list view and its adapter
 * methods.
 */
public class GDListActivity extends GDActivity {
}
