package tk.welmetra.myservices;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * ACTION_CALL throws SecurityException until CALL_PHONE is granted at run time, so each screen
 * asks here before it dials; when the permission is missing it is requested and nothing is dialed.
 */
class CallPermission {
    static boolean granted(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        return false;
    }
}
