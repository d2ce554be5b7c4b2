// Stand-in for the GreenDroid UI library: the bar on top of a screen, a title followed by its items.
package greendroid.widget;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybevo.android.greendroid.R;

import greendroid.app.GDActivity;

public class ActionBar extends LinearLayout {

    /**
     * Empty: the bar has no home button of its own.
     */
    public enum Type {
        Empty
    }

    private final GDActivity mActivity;
    private final TextView mTitleView;
    private final List<ActionBarItem> mItems = new ArrayList<ActionBarItem>();
    private Type mType;

    public ActionBar(GDActivity activity) {
        super(activity);
        mActivity = activity;
        setOrientation(HORIZONTAL);
        mTitleView = new TextView(activity);
        addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setType(Type type) {
        // The type is only stored and never changes the bar's views, whereas GreenDroid's
        // ActionBar rebuilds its home button when the type changes.
        mType = type;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public ActionBarItem newActionBarItem(Class<? extends ActionBarItem> klass) {
        ActionBarItem item;
        try {
            item = klass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        item.mContext = getContext();
        return item;
    }

    public ActionBarItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Adds the ready-made item of the given type; it gets no particular id.
     */
    public void addItem(ActionBarItem.Type type) {
        ActionBarItem item;
        int drawableId;
        int textId;
        switch (type) {
            case GoHome:
                item = newActionBarItem(NormalActionBarItem.class);
                drawableId = R.drawable.gd_action_bar_home;
                textId = R.string.gd_go_home;
                break;
            case Info:
                item = newActionBarItem(NormalActionBarItem.class);
                drawableId = R.drawable.gd_action_bar_info;
                textId = R.string.gd_info;
                break;
            case Refresh:
                item = newActionBarItem(LoaderActionBarItem.class);
                drawableId = R.drawable.gd_action_bar_refresh;
                textId = R.string.gd_refresh;
                break;
            default:
                item = newActionBarItem(NormalActionBarItem.class);
                drawableId = R.drawable.gd_action_bar_list;
                textId = R.string.gd_list;
                break;
        }
        item.setDrawable(getContext().getResources().getDrawable(drawableId, null));
        item.mText = getContext().getString(textId);
        addItem(item, 0);
    }

    /**
     * Adds the item after the ones already in the bar; a click on it goes to the activity.
     */
    public void addItem(final ActionBarItem item, int itemId) {
        // an item the app made itself has no word: the one with GreenDroid's info id says Info
        if (item.mText == null && itemId == R.id.action_bar_view_info)
            item.mText = getContext().getString(R.string.gd_info);
        item.setItemId(itemId);
        final int position = mItems.size();
        mItems.add(item);
        View view = item.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onHandleActionBarItemClick(item, position);
            }
        });
        addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
