// Stand-in for the GreenDroid UI library: an item of the action bar (a picture and a word).
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public abstract class ActionBarItem {

    public enum Type {
        /**
         * Only four types exist here; GreenDroid's enum lists many more ready-made items.
         */
        GoHome, Info, Refresh, List
    }

    protected Context mContext;
    protected Drawable mDrawable;
    protected CharSequence mText;
    private int mItemId;
    private View mItemView;

    public ActionBarItem setDrawable(Drawable drawable) {
        mDrawable = drawable;
        return this;
    }

    public int getItemId() {
        return mItemId;
    }

    void setItemId(int itemId) {
        mItemId = itemId;
    }

    /**
     * The view the bar shows for this item, made on first use.
     */
    View getItemView() {
        if (mItemView == null) {
            mItemView = createItemView();
        }
        return mItemView;
    }

    /**
     * The item's picture above its word.
     */
    protected TextView createTextView() {
        TextView view = new TextView(mContext);
        view.setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
        view.setText(mText);
        view.setPadding(8, 4, 8, 4);
        return view;
    }

    protected abstract View createItemView();
}
