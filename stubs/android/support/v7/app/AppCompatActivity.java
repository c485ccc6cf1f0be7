// Stand-in for appcompat-v7's AppCompatActivity, which is served only as AARs: a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
