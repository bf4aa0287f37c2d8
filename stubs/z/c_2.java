// Stand-in for unknown outside code that Splash calls before its layout. It has no visible job in
// the app, so this stand-in does nothing.
package z;

import android.app.Activity;

public class c_2 {
    public static void c(Activity activity) {
    }
}
