package lockutil;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends the user to the launcher's home screen (after the intruder camera of an unlock screen).
 */
public final class ActivityNavigator {

    public static void navigate(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
