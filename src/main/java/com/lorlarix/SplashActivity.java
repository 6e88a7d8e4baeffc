/*
 * On the first launch, this activity shows two styled onboarding cards, and the Finish button
 * leads to startactivity. On later launches it goes straight to startactivity. A boolean
 * "isFirstRun" in the private "PREFERENCE" store picks the branch. onCreate writes that flag as
 * false at its end on every run, whichever branch was taken.
 */
package com.lorlarix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AhoyOnboarderActivity {

    // shared preference marks the onboarding screens as already shown, so they are skipped on later runs
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences wmbPreference = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The default of true makes a fresh install, which has no stored key yet, count as a first
        // run.
        Boolean isFirstRun = wmbPreference.getBoolean("isFirstRun", true);


        if (isFirstRun)
        {
            // show onboarding cards

            AhoyOnboarderCard ac = new AhoyOnboarderCard("AC", "Smart AC Remote Control helps you to make your android device.", R.drawable.ac);
            AhoyOnboarderCard other = new AhoyOnboarderCard("Other  ", "Other Advance Features in This App.", R.drawable.layers);
            // The argument is a color resource id, the same kind passed to the title and
            // description color setters below.
            ac.setBackgroundColor(R.color.black_transparent);
            other.setBackgroundColor(R.color.black_transparent);

            List<AhoyOnboarderCard> onboarderCards = new ArrayList<AhoyOnboarderCard>();

            onboarderCards.add(ac);
            onboarderCards.add(other);


            // The same title color, description color, text sizes and icon layout are applied to
            // each card, so any card added to the list above is styled alike.
            for (AhoyOnboarderCard card : onboarderCards)
            {
                card.setTitleColor(R.color.white);
                card.setDescriptionColor(R.color.grey_200);
                card.setTitleTextSize(dpToPixels(10, this));
                card.setDescriptionTextSize(dpToPixels(8, this));
                card.setIconLayoutParams(400, 400, 200, 100, 100, 100);
            }

            setFinishButtonTitle("Finish");
            showNavigationControls(true);

            setGradientBackground();

         // The rounded finish-button drawable is applied only on Jelly Bean and later; older
         // devices keep the default button look.
         if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          setFinishButtonDrawableStyle(ContextCompat.getDrawable(this,R.drawable.rounded_button));
          }

            // Typeface.createFromAsset throws at runtime if "fonts/Roboto-Light.ttf" is missing
            // from the assets.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
            setFont(font);

            // The cards are handed over last, after every style setting has been made on them.
            setOnboardPages(onboarderCards);
        }
        else
        {
            // show start activity
            startActivity(new Intent(getApplicationContext(), startactivity.class));
            // finish removes the splash from the back stack, so Back from startactivity leaves the
            // app instead of returning here.
            finish();
        }


        // The flag is cleared here, right after the cards are set up rather than when Finish is
        // pressed. A user who quits mid-onboarding therefore never sees the cards again. commit
        // writes synchronously before onCreate returns.
        SharedPreferences.Editor editor = wmbPreference.edit();
        editor.putBoolean("isFirstRun", false);
        editor.commit();

    }

    /**
     * This takes the same exit as the non-first-run branch: it opens startactivity and closes the
     * onboarding screen.
     */
    @Override
    public void onFinishButtonPressed() {

        startActivity(new Intent(getApplicationContext(), startactivity.class));
        finish();

    }

}
