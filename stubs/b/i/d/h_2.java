// Stand-in for androidx.core.app.NotificationCompat.Builder (shrunk names): v holds the icon and
// flags, d the title, e the text, j/k_2/l the progress, t the timeout in ms; a() builds through
// android.app.Notification.Builder.
package b.i.d;

import android.app.Notification;
import android.content.Context;

public class h_2 {

    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    public Notification v = new Notification();
    public CharSequence d;
    public CharSequence e;
    public int j;
    public int k_2;
    public boolean l;
    public long t;

    public h_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** setFlag */
    public void c(int flag, boolean value) {
        v.flags = value ? v.flags | flag : v.flags & ~flag;
    }

    /** build */
    public Notification a() {
        // Only the icon, title, text, progress, timeout and flags reach the notification, whereas
        // the library's build copies every field it holds.
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(v.icon)
                .setContentTitle(d)
                .setContentText(e)
                .setProgress(j, k_2, l)
                .setTimeoutAfter(t)
                .build();
        notification.flags |= v.flags;
        return notification;
    }

    /** limitCharSequenceLength */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }
}
