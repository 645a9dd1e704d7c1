/*
 * Builds the start screen: it shows a banner ad, loads an interstitial ad in the background and
 * wires the buttons to the home, about and privacy screens and to share, rate and more-apps
 * intents. The interstitial is kept in a field that the load callback fills, and the search button
 * reads it to decide whether to show the ad before going home. Each in-app navigation ends with
 * finish(), so this screen leaves the back stack. A tappable menu layout offers the share, rate,
 * more-apps and privacy actions again in a dialog, and the back key asks for confirmation before
 * leaving.
 */
package com.lannovan.zulu100.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovan.zulu100.Global;
import com.lannovan.zulu100.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivityStart extends AppCompatActivity  {
    Button btnSearch;
    Button btnPrivacy;
    Button btnAbout;
    Button btnRate;
    Button btnMoreApp;
    Button btnShare;

    LinearLayout menuLayout;
    private AdView mAdView;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails; the
     * search button treats null as "no ad ready".
     */
    private InterstitialAd mInterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The completion listener is empty, and the banner and interstitial requests below are
        // made straight away without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is fire-and-forget; no listener is attached, so a failed banner load
        // is not handled here.
        mAdView.loadAd(adRequest);
        AdRequest interstitialAdRequest= new AdRequest.Builder().build();

        // Loading is asynchronous: until onAdLoaded runs, mInterstitialAd stays null and a tap on
        // search goes straight to the home screen without an ad.
        InterstitialAd.load(this,getString(R.string.interstitialAd), interstitialAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
        btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the interstitial first if one is loaded; open the home screen once it closes
                if (mInterstitialAd != null) {
                    // The content callback below is what moves on to the home screen after the ad,
                    // so without it the user would stay on this screen once the ad closes.
                    mInterstitialAd.show(ActivityStart.this);

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal and a failure to show lead to the same place, so the user
                            // always reaches ActivityHome whether or not the ad is seen.
                            Intent intent = new Intent(ActivityStart.this, ActivityHome.class);
                            startActivity(intent);
                            // finish() removes this screen, so back from the home screen does not
                            // come here.
                            finish();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Intent intent = new Intent(ActivityStart.this, ActivityHome.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(ActivityStart.this, ActivityHome.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // About and privacy both finish this activity after starting their screens, in the same
        // way as search.
        btnAbout = findViewById(R.id.btnAbout);
        btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityStart.this, ActivityAbout.class);
                startActivity(intent);
                finish();
            }
        });

        btnPrivacy = findViewById(R.id.btnPrivacy);
        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityStart.this, ActivityPrivacy.class);
                startActivity(intent);
                finish();
            }
        });

        btnShare = findViewById(R.id.btnShare);
        // Sends plain text built from Global.share_string followed by Global.package_name, so the
        // user can pick any app that accepts ACTION_SEND.
        btnShare.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                Intent sendIntent = new Intent();
                                                sendIntent.setAction(Intent.ACTION_SEND);
                                                sendIntent.setType("text/plain");
                                                sendIntent.putExtra(Intent.EXTRA_TEXT, Global.share_string + Global.package_name);
                                                startActivity(sendIntent);
                                            } catch (Exception e) {
                                                // Any failure to start the share is only logged; the
                                                // user gets no message.
                                                Log.e("Error", "Exception");
                                            }


                                        }
                                    }
        );
        btnRate = findViewById(R.id.btnRate);
        // Opens Global.package_name as a URI with ACTION_VIEW; the same value is also the tail of
        // the share text above.
        btnRate.setOnClickListener(new View.OnClickListener() {

                                       @Override
                                       public void onClick(View v) {

                                           try {
                                               Uri uri = Uri.parse(Global.package_name);
                                               Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                               // The inner catch handles only the case where no app
                                               // can open the URI and shows a toast; any other
                                               // exception reaches the outer catch and is only
                                               // logged.
                                               try {
                                                   startActivity(intent);
                                               } catch (ActivityNotFoundException ex) {
                                                   Toast.makeText(getApplicationContext(), " Unable to find market app", Toast.LENGTH_LONG).show();
                                               }
                                           } catch (Exception e) {
                                               Log.e("Error", "Exception");
                                           }

                                       }
                                   }
        );
        btnMoreApp = findViewById(R.id.btnMoreApp);
        // Same pattern as the rate button, but it opens Global.account_string instead.
        btnMoreApp.setOnClickListener(new View.OnClickListener() {

                                          @Override
                                          public void onClick(View v) {

                                              try {
                                                  Uri uri = Uri.parse(Global.account_string);
                                                  Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                                  try {
                                                      startActivity(intent);
                                                  } catch (ActivityNotFoundException ex) {
                                                      Toast.makeText(getApplicationContext(), " Unable to find market app", Toast.LENGTH_LONG).show();
                                                  }
                                              } catch (Exception e) {
                                                  Log.e("Error", "Exception");
                                              }

                                          }
                                      }
        );

        // If the layout has no ivmianhome view, findViewById returns null, setOnClickListener
        // throws, and the catch logs it, so the menu is simply left without a listener.
        try {
            menuLayout = findViewById(R.id.ivmianhome);
            menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The dialog's click handler compares the tapped label against these exact
                        // strings, so a changed label must also be changed in the matching branch.
                        final CharSequence[] items = {"Share this app", "Like Us", "Our apps","Privacy Policy"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStart.this);
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // item is the index of the tapped row in items, so items[item] is
                                // the label that was shown.
                                if (items[item].equals("Share this app")) {
                                    try {
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, Global.share_string + Global.package_name);
                                        startActivity(sendIntent);
                                    } catch (Exception e) {
                                        Log.e("Error", "Exception");
                                    }
                                } else if (items[item].equals("Like Us")) {
                                    try {
                                        // Same rate action as btnRate: a toast if no app handles
                                        // the URI, otherwise only a log.
                                        Uri uri = Uri.parse(Global.package_name);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getApplicationContext(), " Unable to find market app", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        Log.e("Error", "Exception");
                                    }

                                }  else if (items[item].equals("Privacy Policy")) {
                                    try {
                                        // Unlike the other three choices, this one leaves the
                                        // screen and finishes it.
                                        Intent intent = new Intent(ActivityStart.this, ActivityPrivacy.class);
                                        startActivity(intent);
                                        finish();
                                    } catch (Exception e) {
                                        Log.e("Error", "Exception");
                                    }
                                } else {
                                    // The three labels above are matched first, so with four items
                                    // this branch runs only for "Our apps".
                                    try {
                                        Uri uri = Uri.parse(Global.account_string);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getApplicationContext(), " Unable to find market app", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        Log.e("Error", "Exception");
                                    }
                                }
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } catch (Exception e) {
                        Log.e("Error", "Exception");
                    }
                }
            });
        } catch (NullPointerException e) {
            Log.e("Error", "Empty");
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled by back or by a tap outside, so the user must choose; NO
        // has no listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Are you Sure, want to EXIT?")
                .setCancelable(false)
                .setTitle("Exit Confirmation")
                .setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Runs the default back handling, which leaves this activity;
                                // calling this.onBackPressed() here would just open the dialog
                                // again.
                                ActivityStart.super.onBackPressed();
                            }
                        })
                .setNegativeButton("NO", null)
                .show();
    }
}
