// Stand-in for the GreenDroid UI library: a drawable showing a drawable resource in the action bar.
package greendroid.graphics.drawable;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

public class ActionBarDrawable extends DrawableWrapper {

    public ActionBarDrawable(Resources res, int resId) {
        super(res.getDrawable(resId, null));
    }
}
