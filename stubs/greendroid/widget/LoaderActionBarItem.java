// Stand-in for the GreenDroid UI library: an action bar item with a progress bar shown while loading.
package greendroid.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class LoaderActionBarItem extends ActionBarItem {

    private ProgressBar mProgressBar;

    @Override
    protected View createItemView() {
        LinearLayout view = new LinearLayout(mContext);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(createTextView());
        mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(View.GONE);
        view.addView(mProgressBar);
        return view;
    }

    public void setLoading(boolean loading) {
        // Only the progress bar toggles here; GreenDroid's loader item also hides its button while
        // loading.
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
