/*
 * Robolectric tests for MessagesActivity that type into its message box and click its post button,
 * then reopen the activity for a category and read the rows of its list. Posts go into the static
 * in-memory database stubs, so a later open of the same category in the same test sees earlier
 * posts. Tapping or long-pressing a row is checked against the clipboard, the latest toast and the
 * shared text in the chooser the activity starts.
 */
package org.garrator.whataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {
    /**
     * The category goes in the "string" extra, and every post is typed and submitted before the
     * activity is returned.
     */
    private MessagesActivity open(String category, String... posts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class).putExtra("string", category);
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
        for (String post : posts) {
            activity.messageText.setText(post);
            activity.postBtn.performClick();
        }
        // Runs the work queued on the main looper so that the list and any toast are settled
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Works only for rows already laid out as child views of the list.
     */
    private String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private String shared(MessagesActivity activity) {
        // Takes the next started intent off Robolectric's queue. This is the chooser, and the
        // intent actually shared is inside its EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void listsPostsUnderLanguageAndCategory() {
        // The empty post is expected to add no row, and the box is expected to be cleared after
        // posting.
        MessagesActivity poster = open("Love", "first", "", "second");
        assertEquals("", poster.messageText.getText().toString());
        ListView list = open("Love").mesgList;
        assertEquals("WhataApp Message", text(list, 0, android.R.id.text1));
        assertEquals("first", text(list, 0, android.R.id.text2));
        assertEquals("second", text(list, 1, android.R.id.text2));
        assertEquals(2, list.getCount());
        assertEquals(0, open("Friends").mesgList.getCount());
        // Switching the stored language is expected to read from a different path, so the same
        // category shows nothing.
        poster.getSharedPreferences("MessageLang", 0).edit().putString("Language", "Marathi").commit();
        assertEquals(0, open("Love").mesgList.getCount());

        String[] posts = new String[501];
        for (int i = 0; i < posts.length; i++) {
            posts[i] = "m" + i;
        }
        // With 501 posts, the list is expected to keep only the newest 500. The oldest, "m0",
        // drops out, so row 0 shows "m1".
        list = open("Many", posts).mesgList;
        assertEquals(500, list.getCount());
        assertEquals("m1", text(list, 0, android.R.id.text2));
    }

    @Test
    public void tapCopiesAndShares() {
        MessagesActivity activity = open("Tap", "hello");
        // Clicks row 0 with position 0 and id 0, which should copy the text, show a toast and
        // start a share.
        activity.mesgList.performItemClick(activity.mesgList.getChildAt(0), 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        // (?s) lets .* span newlines: the text must start with the post and a newline, and end
        // with the app's package id.
        assertTrue(shared(activity).matches("hello\n(?s).*id=org.garrator.whataapp"));
    }

    @Test
    public void longPressSharesWithCommunityLink() {
        MessagesActivity activity = open("Hold", "one", "two");
        activity.mesgList.getChildAt(1).performLongClick();
        assertTrue(shared(activity).matches("two\n(?s).*Get Connected With All Marathas.*"));
    }
}
