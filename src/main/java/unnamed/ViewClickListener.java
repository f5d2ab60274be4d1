package unnamed;

import android.view.View;

/**
 * A ClickListener whose doClick hands the click on to onViewClick.
 */
public abstract class ViewClickListener extends ClickListener {
    @Override
    public void doClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
