/*
 * Shows a live list of messages stored in Firebase under a path chosen by the saved language and a
 * key passed in the launching Intent, and lets the user post, copy and share them. The same
 * database reference feeds both the post button, which appends new children, and the list adapter,
 * which reads back the newest 500. A tap copies a row's message text and opens a share chooser, a
 * long press opens a share chooser with different trailing text, and a banner ad is loaded last.
 */
package org.garrator.whataapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

public class MessagesActivity extends AppCompatActivity {
    Button postBtn;
    ListView mesgList;
    TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        postBtn = (Button) findViewById(R.id.postBtn);

        messageText = (TextView) findViewById(R.id.messageTxt);

        mesgList = (ListView) findViewById(R.id.msgList);

        // The language comes from private preferences and falls back to "English" when no choice
        // was saved, so the list always has a path segment to read.
        SharedPreferences getlang= getSharedPreferences("MessageLang", Context.MODE_PRIVATE);
        final String lang=getlang.getString("Language", "English");
        // The launching Intent must carry extras with a "string" entry, since its value becomes
        // the last child of the database path.
        final String msg= getIntent().getExtras().getString("string");

        FirebaseDatabase database = FirebaseDatabase.getInstance();

        // Create a reference to a Firebase database table
        final DatabaseReference myRef = database.getReference().child("Language Messages").child(lang).child(msg);

        // Initialize reference and listeners
        postBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The object stays null unless the input box has text; only non-empty input builds
                // a message with the fixed title as its name.
                MarathiMessage mesgObj=null;

                    if(!messageText.getText().toString().equals("")) {


                        mesgObj = new MarathiMessage("WhataApp Message", messageText.getText().toString());
                    }

                // push() creates a new child key ordered by creation time, so posted messages sort
                // after older ones and show up in the adapter's last-500 window.
                myRef.push().setValue(mesgObj);

                // Clear input box
                messageText.setText("");
            }
        });

        // Each row uses the two-line platform layout: text1 gets the name and text2 gets the
        // message body, which is what the click handlers read back.
        FirebaseListAdapter<MarathiMessage>firebaseAdapter = new FirebaseListAdapter<MarathiMessage>(this,MarathiMessage.class,android.R.layout.two_line_list_item,myRef.limitToLast(500)) {
            @Override
            protected void populateView(View view, MarathiMessage message, int position) {
            if (!messageText.getText().equals("")) {
                        ((TextView) view.findViewById(android.R.id.text1)).setText(message.getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(message.getMessage());
            }
            }
        };
        mesgList.setAdapter(firebaseAdapter);

        mesgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // The message is read from the tapped row's text2 view, not from the adapter's
                // data, so it matches what is on screen.
                TextView messageView = (TextView) arg1.findViewById(android.R.id.text2);
                android.content.ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = android.content.ClipData.newPlainText("Copied Text", messageView.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(MessagesActivity.this, "Text Copied", Toast.LENGTH_LONG).show();

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");

                // The shared text is the message followed by blank lines, a "Share Via" label and
                // the app's store link.
                share.putExtra(Intent.EXTRA_TEXT, messageView.getText()+"\n\n"+"\n"+"Share Via"+"\n"+"https://play.google.com/store/apps/details?id=org.garrator.whataapp");
                share.putExtra(Intent.EXTRA_SUBJECT, "Share Message, Share Love");
                MessagesActivity.this.startActivity(Intent.createChooser(share, "Share..."));
            }
        });

        mesgList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

                TextView messageView = (TextView) arg1.findViewById(android.R.id.text2);
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");

                share.putExtra(Intent.EXTRA_TEXT, messageView.getText()+"\n"+"Get Connected With All Marathas @ District Level & Share Your Views For Bright Future of Our Maratha Community"+"\n"+"https://play.google.com/store/apps/details?id=org.example.marathakranti");
                share.putExtra(Intent.EXTRA_SUBJECT, "Share Message, Share Love");
                MessagesActivity.this.startActivity(Intent.createChooser(share, "Share..."));
                // Returning true consumes the long press, so the ordinary tap handler does not
                // also copy and share the same row.
                return true;
            }
        });

        // Ads are initialized before the banner request is built, so the load runs only after the
        // SDK is set up.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

}
