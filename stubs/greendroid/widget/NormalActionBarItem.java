// Stand-in for the GreenDroid UI library: a plain action bar item.
package greendroid.widget;

import android.view.View;

public class NormalActionBarItem extends ActionBarItem {

    @Override
    protected View createItemView() {
        return createTextView();
    }
}
