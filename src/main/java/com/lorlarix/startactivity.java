/*
 * This screen shows a banner ad and a tappable image that leads to FirstActivity. onCreate starts
 * a plain interstitial load. A tap then checks whether that load finished: if not, the app
 * navigates at once. If it did, the interstitial is loaded again with a listener that shows it
 * when ready, and the app moves on after a dismissal, a click or an error. onDestroy releases both
 * ads.
 */
package com.lorlarix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class startactivity extends AppCompatActivity {
 private AdView adView;
private InterstitialAd interstitialAd;
    ImageView image;
    @Override
    protected void onCreate(Bundle savedInstanceState)
 {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.activity_startactivity);
     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
             WindowManager.LayoutParams.FLAG_FULLSCREEN);
     image = findViewById(R.id.mainstart);
// The ad SDK is initialized before any ad object is created or loaded.
AudienceNetworkAds.initialize(this);
     interstitialAd = new InterstitialAd(this, getResources().getString(R.string.poster));
     // This first load has no listener; its only job is to make isAdLoaded true by the time the
     // image is tapped.
     interstitialAd.loadAd();

     loadbanner();

     image.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v)
         {
             // If no interstitial is ready yet, the else branch navigates straight away, so a tap
             // never waits on the network.
             if (interstitialAd != null && interstitialAd.isAdLoaded())
             {
                 InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                     @Override
                     public void onError(Ad ad, AdError adError) {
                         // A load error still moves the user on, so the screen does not get stuck
                         // after a tap.
                         startActivity(new Intent(startactivity.this, FirstActivity.class));
                         finish();
                     }

                     // This method is reached only through the reload below, because the first
                     // load in onCreate had no listener.
                     @Override
                     public void onAdLoaded(Ad ad) {
                         // The ad is shown once this reload completes, with the listener attached.
                         interstitialAd.show();
                     }

                     @Override
                     public void onAdClicked(Ad ad) {
                         startActivity(new Intent(startactivity.this, FirstActivity.class));
                         finish();
                     }

                     @Override
                     public void onLoggingImpression(Ad ad) {

                     }

                     @Override
                     public void onInterstitialDisplayed(Ad ad) {

                     }


                     // Closing the displayed ad is the normal way through to FirstActivity.
                     @Override
                     public void onInterstitialDismissed(Ad ad) {
                         startActivity(new Intent(startactivity.this, FirstActivity.class));
                         finish();
                     }
                 };

                 // This second load is what triggers onAdLoaded and then the display, so a tap
                 // costs one more network round trip before the ad appears.
                 interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                         .withAdListener(interstitialAdListener)
                         .build());
             }
             else
             {
                 startActivity(new Intent(startactivity.this, FirstActivity.class));
                 finish();
             }
         }
     });

 }


    /**
     * findViewById on banner_container needs the layout to be set already, which is why this runs
     * after setContentView.
     */
    private void loadbanner()
    {
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are created in onCreate, so they are released here before the superclass
        // teardown.
        interstitialAd.destroy();
        adView.destroy();
        super.onDestroy();
    }}
