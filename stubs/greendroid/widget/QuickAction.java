// Stand-in for the GreenDroid UI library: one action of a quick action bar (a picture and a title).
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class QuickAction {

    final Drawable mDrawable;
    final CharSequence mTitle;

    public QuickAction(Context ctx, Drawable drawable, int titleId) {
        mDrawable = drawable;
        mTitle = ctx.getString(titleId);
    }
}
