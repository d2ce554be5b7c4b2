// Stand-in for the GreenDroid UI library: an activity with an action bar above its content.
package greendroid.app;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;

public class GDActivity extends Activity {

    private ActionBar mActionBar;
    private FrameLayout mContentView;

    /**
     * Builds the screen on first use: the action bar on top, the content frame below.
     */
    private void ensureLayout() {
        if (mActionBar != null) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mActionBar = new ActionBar(this);
        root.addView(mActionBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mContentView = new FrameLayout(this);
        root.addView(mContentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
    }

    public ActionBar getGDActionBar() {
        ensureLayout();
        return mActionBar;
    }

    public void setActionBarContentView(int layoutId) {
        ensureLayout();
        mContentView.removeAllViews();
        getLayoutInflater().inflate(layoutId, mContentView);
    }

    /**
     * Returns nothing here, whereas GreenDroid's addActionBarItem returns the added item.
     */
    public void addActionBarItem(ActionBarItem item, int itemId) {
        getGDActionBar().addItem(item, itemId);
    }

    public void addActionBarItem(ActionBarItem.Type type) {
        getGDActionBar().addItem(type);
    }

    /**
     * Called when an action bar item is clicked; position is the item's place in the bar.
     * Returns true when the click was handled.
     */
    public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
        return false;
    }
}
