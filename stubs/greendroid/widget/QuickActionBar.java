// Stand-in for the GreenDroid UI library: the quick action popup the ranking screen uses.
package greendroid.widget;

import android.content.Context;

/**
 * Shows the plain vertical list it inherits, whereas GreenDroid's QuickActionBar is a horizontal
 * strip.
 */
public class QuickActionBar extends QuickActionWidget {

    public QuickActionBar(Context context) {
        super(context);
    }
}
