/* Stand-in for BadgeView (q.rorbin.badgeview): a badge view; with no badge number set it shows nothing. */
package q.rorbin.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class QBadgeView extends View {

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
