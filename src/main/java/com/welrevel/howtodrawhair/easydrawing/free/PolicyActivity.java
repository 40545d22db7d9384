/*
 * Shows a fixed privacy policy on a full-screen screen with no title bar. onCreate sets up the
 * window and inflates policy_layout. It then fills the tvPolicy view with HTML converted to styled
 * text and wires the back image to close the screen.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrevel.howtodrawhair.easydrawing.free.view.RobotoTextView;

public class PolicyActivity extends Activity {

    /**
     * Found in onCreate after setContentView, since findViewById returns null before content is
     * set.
     */
    private RobotoTextView tvPolicy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android throws if a window feature is requested after content has been added, so this
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing FLAG_FULLSCREEN as both value and mask sets only that bit, which hides the
        // status bar and leaves other window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.policy_layout);
        tvPolicy = findViewById(R.id.tvPolicy);
        // Html.fromHtml turns the markup into styled spans. The font colour makes grey body text,
        // big enlarges the headings and each br becomes a line break, so three br tags leave two
        // blank lines between sections. A literal newline inside the markup counts as whitespace,
        // not as a break.
        tvPolicy.setText(Html.fromHtml("<font color = '#707070'>We believe that the privacy and security of our visitors and clients information are of utmost importance. As such, we administer commercially reasonable policies safeguarding your privacy and security. This document ('Privacy Policy') defines and informs you of the instances in which your data and information may be saved and how it may be used.</font><br><br><br><big color='#000000'>INFO WE COLLECT </big><br><br><br><font color='#707070'>From the apps: </font><br><br><font color='#707070'> - Any contact/feedback submissions.</font><br> <font color='#707070'> - Any contact/feedback submissions.</font><br> <font color='#707070'> - Usage statistics.</font><br> <font color='#707070'> - IP Address.</font><br> <font color='#707070'> - Any other data you provide.<br><br><br></font><big color='#000000'>INFO USES: </big><br><br><br><font color='#707070'> - Contact submissions and e-mails will be used for correspondence</font><br> <font color='#707070'> - Temporary cookies will be used to handle app usage.</font><br> <font color='#707070'> - Photos and usage statistics will be used to improve our service quality.</font><br> <font color='#707070'> - Photos will be used for machine learning.<br> <font color='#707070'> - IP Addresses will be used to identify user locations and select closest server.</font><br> <font color='#707070'> - All data may be used for statistical purposes and legal purposes.</font><br><br><br><big color='#000000'>DISCLOSURE: </big><br><br><br><font color='#707070'>We employs certain physical, managerial, and technical safeguards to preserve the integrity and security of the information collected. We cannot, however, ensure or warrant that the safeguards will be uninterrupted or effective, or that any information you transmit to We will remain secure. Therefore, any information you transmit is done at your own risk. Once we receive your transmission of information, We employs certain techniques and technologies to protect the security of our systems and your information. However, please note that this is not a guarantee that such information may not be accessed, disclosed, altered, or destroyed by breach of any of our physical, technical, or managerial safeguards. We may collect and disclose personal information, including your photos and usage data, to governmental authorities or agencies, including law enforcement agencies, at their request or pursuant to a court order, subpoena or other legal process, if there is a good faith belief that such collection or disclosure is required by law.</font><br><br><br><font color='#707070'>We may share usage statistics and photos in form of dataset with third parties for machine learning purposes. We does not share your private information with any third parties aside from the disclosures already made in this privacy policy.\n</font><br><br><br><big color='#707070'>BY USING THIS WEBSITE AND/OR SERVICES, YOU AGREE THAT YOU CONSENT TO THIS PRIVACY</big><br>"));
        ImageView imgBack = findViewById(R.id.imgBack);
        // The back image closes the screen just as the system back key would.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a plain Activity, onBackPressed already finishes it; the finish call that
                // follows asks for the same close again.
                onBackPressed();
                finish();
            }
        });
    }
}
