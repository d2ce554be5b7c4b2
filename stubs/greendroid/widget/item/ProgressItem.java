// Stand-in for the GreenDroid UI library: the progress list item type (only declared by the app).
package greendroid.widget.item;

/**
 * Empty body, unlike GreenDroid's ProgressItem, which carries a text and an in-progress flag.
 */
public class ProgressItem {
}
