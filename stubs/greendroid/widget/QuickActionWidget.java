// Stand-in for the GreenDroid UI library: a popup listing quick actions next to a view.
package greendroid.widget;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public abstract class QuickActionWidget {

    public interface OnQuickActionClickListener {
        void onQuickActionClicked(QuickActionWidget widget, int position);
    }

    private final Context mContext;
    private final List<QuickAction> mActions = new ArrayList<QuickAction>();
    private OnQuickActionClickListener mListener;

    public QuickActionWidget(Context context) {
        mContext = context;
    }

    public void addQuickAction(QuickAction action) {
        mActions.add(action);
    }

    public void setOnQuickActionClickListener(OnQuickActionClickListener listener) {
        mListener = listener;
    }

    /**
     * Pops up the actions below the anchor; child i of the popup's content view is action i.
     */
    public void show(View anchor) {
        // The popup always drops below the anchor and always closes after a click, whereas
        // GreenDroid's widget chooses above or below by the room it has and can be set to stay
        // open.
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        final PopupWindow popup = new PopupWindow(list,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        for (int i = 0; i < mActions.size(); i++) {
            QuickAction action = mActions.get(i);
            TextView view = new TextView(mContext);
            view.setCompoundDrawablesWithIntrinsicBounds(action.mDrawable, null, null, null);
            view.setText(action.mTitle);
            view.setPadding(8, 8, 8, 8);
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onQuickActionClicked(QuickActionWidget.this, position);
                    popup.dismiss();
                }
            });
            list.addView(view);
        }

        popup.showAsDropDown(anchor);
    }
}
