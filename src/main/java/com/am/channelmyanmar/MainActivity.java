/*
 * Serves as the app's menu screen. It shows a banner ad, checks Play for a flexible in-app update,
 * and sends each section button through an interstitial ad before opening that section's activity.
 * onCreate wires everything: it starts the update check, registers the install-state listener,
 * loads the banner and creates twelve interstitials that share one ad unit id from resources, each
 * opening its own section when closed. A button handler shows its interstitial only when one is
 * loaded and otherwise opens the section at once, so a tap opens the section either directly or
 * after the ad is dismissed. The update path runs from the availability check, to the
 * download-complete listener, to a snackbar whose action finishes the install.
 */
package com.am.channelmyanmar;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Keeps all ad and update state in fields set in onCreate. The button handlers assume onCreate has
 * run, since each one dereferences its interstitial field.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The update manager calls this on every install state change. Only DOWNLOADED acts, so
     * pending, downloading or failed states are ignored. It is held in a field so the same
     * instance can be unregistered in onDestroy.
     */
    private InstallStateUpdatedListener installStateUpdatedListener=new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus()==InstallStatus.DOWNLOADED){
                showCompletedUpdate();
            }

        }
    };

    /**
     * One interstitial per section button, each paired with one destination activity: Home,
     * Action, Adventure, Adult, Animation, Asian, Horror, War, SciFi, History, Comedy and AboutUs.
     * They are separate instances so that each close listener knows which section to open and
     * reloads only its own ad.
     */
    private InterstitialAd HomeInterstitialAd, ActionInterstitialAd, AdvenInterstitialAd,AdultInterstitialAd,
            AnimationInterstitialAd, AsianInterstitialAd, HorrorInterstitialAd, WarInterstitialAd, sciInterstitialAd,
            hisInterstitialAd, comInterstitialAd, AboutInterstitialAd;

    private AdView adview;

    /**
     * Created in onCreate and kept for the activity's life, so that onDestroy can unregister the
     * listener and the snackbar can call completeUpdate.
     */
    private AppUpdateManager mAppUpdateManager;
    /**
     * Request code that tags the update prompt's result, so onActivityResult can tell it apart
     * from other results.
     */
    private static final int RC_APP_UPDATE=100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Inapp update
        mAppUpdateManager= AppUpdateManagerFactory.create(this);
        // The lookup is asynchronous. The flow starts only when an update is available and the
        // flexible type is allowed, so immediate-only updates are skipped. No failure listener is
        // attached, so a failed lookup leaves the screen unchanged.
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability()==UpdateAvailability.UPDATE_AVAILABLE&&appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                    try {
                        // Launches the Play update prompt. The user's answer returns through
                        // onActivityResult with code 100.
                        mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo,AppUpdateType.FLEXIBLE,MainActivity.this,RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        // If the prompt cannot be launched, the error is only printed, and this
                        // activity does not check again.
                        e.printStackTrace();
                    }
                }
            }
        });

        // Registered straight after the check starts, so a download started by the flow is seen
        // when it reaches DOWNLOADED.
        mAppUpdateManager.registerListener(installStateUpdatedListener);

        //Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Loads the banner into the layout's adView. The listener is attached after loadAd, and
        // every callback in it is empty, so banner events never change the screen.
        adview=findViewById(R.id.adView);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        adview.loadAd(mAdRequest);
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user returns to the app after tapping on an ad.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }
        });

        //Admob Interstitial

        //Home
        HomeInterstitialAd = new InterstitialAd(this);
        // All twelve interstitials use the same ads_inter ad unit, but each instance loads its own
        // ad, so up to twelve ad requests go out when the screen is created.
        HomeInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        HomeInterstitialAd.loadAd(new AdRequest.Builder().build());
        HomeInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Navigation happens on close rather than in the button handler, so the section
                // opens only after the user dismisses the ad.
                Intent HomeIntent = new Intent(MainActivity.this, Home.class);
                startActivity(HomeIntent);
                // Reloads at once because a shown interstitial is used up. Without this, the next
                // Home tap would find no loaded ad and open the section without one.
                HomeInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //Action

        ActionInterstitialAd = new InterstitialAd(MainActivity.this);
        ActionInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        ActionInterstitialAd.loadAd(new AdRequest.Builder().build());
        ActionInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Same close, open, then reload order as Home, here leading to Action; every
                // section block below repeats it with its own field and activity.
                Intent ActionIntent = new Intent(MainActivity.this, Action.class);
                startActivity(ActionIntent);
                ActionInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //Adventure

        AdvenInterstitialAd = new InterstitialAd(MainActivity.this);
        AdvenInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        AdvenInterstitialAd.loadAd(new AdRequest.Builder().build());
        AdvenInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent AdventureIntent = new Intent(MainActivity.this, Adventure.class);
                startActivity(AdventureIntent);
                AdvenInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //Adult

        AdultInterstitialAd = new InterstitialAd(MainActivity.this);
        AdultInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        AdultInterstitialAd.loadAd(new AdRequest.Builder().build());
        AdultInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent AdultIntent = new Intent(MainActivity.this, Adult.class);
                startActivity(AdultIntent);
                AdultInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //Animation

        AnimationInterstitialAd = new InterstitialAd(MainActivity.this);
        AnimationInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        AnimationInterstitialAd.loadAd(new AdRequest.Builder().build());
        AnimationInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent AnimationIntent = new Intent(MainActivity.this, Animation.class);
                startActivity(AnimationIntent);
                AnimationInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
        //Asian

        AsianInterstitialAd = new InterstitialAd(MainActivity.this);
        AsianInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        AsianInterstitialAd.loadAd(new AdRequest.Builder().build());
        AsianInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent AsianIntent = new Intent(MainActivity.this, Asian.class);
                startActivity(AsianIntent);
                AsianInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //Horror

        HorrorInterstitialAd = new InterstitialAd(MainActivity.this);
        HorrorInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        HorrorInterstitialAd.loadAd(new AdRequest.Builder().build());
        HorrorInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent HorrorIntent = new Intent(MainActivity.this, Horror.class);
                startActivity(HorrorIntent);
                HorrorInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //War

        WarInterstitialAd = new InterstitialAd(MainActivity.this);
        WarInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        WarInterstitialAd.loadAd(new AdRequest.Builder().build());
        WarInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent WarIntent = new Intent(MainActivity.this, War.class);
                startActivity(WarIntent);
                WarInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //SciFi

        sciInterstitialAd = new InterstitialAd(MainActivity.this);
        sciInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        sciInterstitialAd.loadAd(new AdRequest.Builder().build());
        sciInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent SciIntent = new Intent(MainActivity.this, SciFi.class);
                startActivity(SciIntent);
                sciInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //History
        hisInterstitialAd= new InterstitialAd(MainActivity.this);
        hisInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        hisInterstitialAd.loadAd(new AdRequest.Builder().build());
        hisInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent HisIntent = new Intent(MainActivity.this, History.class);
                startActivity(HisIntent);
                hisInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //Comedy Section
        comInterstitialAd=new InterstitialAd(MainActivity.this);
        comInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        comInterstitialAd.loadAd(new AdRequest.Builder().build());
        comInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent ComIntent=new Intent(MainActivity.this, Comedy.class);
                startActivity(ComIntent);
                comInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //About Section

        AboutInterstitialAd=new InterstitialAd(MainActivity.this);
        AboutInterstitialAd.setAdUnitId(getString(R.string.ads_inter));
        AboutInterstitialAd.loadAd(new AdRequest.Builder().build());
        AboutInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The last of the twelve blocks. The About screen gets the same ad gate as the
                // content sections.
                Intent AboutIntent=new Intent(MainActivity.this, AboutUs.class);
                startActivity(AboutIntent);
                AboutInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }
    //Button GoTo
    public void Cmyanmar(View view) {
        // isLoaded is false while the first request or a reload is still pending, and after a
        // failed load. In that case the section opens with no ad. When it is true, the close
        // listener set in onCreate does the navigation.
        if (HomeInterstitialAd.isLoaded()) {
            HomeInterstitialAd.show();
        } else {
            // This direct path opens the same activity as the close listener, so both branches
            // land on Home.
            Intent HomeIntent = new Intent(this, Home.class);
            startActivity(HomeIntent);
        }
    }

    public void CAction(View view) {
        // For Action, as for Home: show the ad when ready, otherwise open Action directly.
        if (ActionInterstitialAd.isLoaded()) {
            ActionInterstitialAd.show();
        } else {
            Intent ActionIntent = new Intent(this, Action.class);
            startActivity(ActionIntent);
        }
    }

    public void CAdventure (View view){
        if (AdvenInterstitialAd.isLoaded()) {
            AdvenInterstitialAd.show();

        } else {
            Intent AdventureIntent = new Intent(this, Adventure.class);
            startActivity(AdventureIntent);
        }
    }

    public void CAdult (View view){
        if (AdultInterstitialAd.isLoaded()) {
            AdultInterstitialAd.show();
        } else {
            Intent AdultIntent = new Intent(this, Adult.class);
            startActivity(AdultIntent);
        }
    }
    public void CAnimation (View view){
        if (AnimationInterstitialAd.isLoaded()) {
            AnimationInterstitialAd.show();
        } else {
            Intent AnimationIntent = new Intent(this, Animation.class);
            startActivity(AnimationIntent);
        }

    }

    public void CAsian (View view){
        if (AsianInterstitialAd.isLoaded()) {
            AsianInterstitialAd.show();
        } else {
            Intent AsianIntent = new Intent(this, Asian.class);
            startActivity(AsianIntent);
        }
    }

    public void CHorror (View view){
        if (HorrorInterstitialAd.isLoaded()) {
            HorrorInterstitialAd.show();
        } else {
            Intent HorrorIntent = new Intent(this, Horror.class);
            startActivity(HorrorIntent);
        }

    }
    public void CWar (View view){
        if (WarInterstitialAd.isLoaded()) {
            WarInterstitialAd.show();
        } else {
            Intent WarIntent = new Intent(this, War.class);
            startActivity(WarIntent);
        }
    }

    public void Csci (View view){
        if (sciInterstitialAd.isLoaded()) {
            sciInterstitialAd.show();
        } else {
            // The SciFi button reaches the SciFi activity by either branch, matching its close
            // listener.
            Intent SciIntent = new Intent(this, SciFi.class);
            startActivity(SciIntent);
        }
    }

    public void Chis (View view){
        if (hisInterstitialAd.isLoaded()) {
            hisInterstitialAd.show();
        } else {
            Intent HisIntent = new Intent(this, History.class);
            startActivity(HisIntent);
        }

    }
    //Comedy Section
    public void Ccom(View view){
        // The Comedy button follows the same gate; its field comInterstitialAd is reloaded only in
        // its own close listener.
        if (comInterstitialAd.isLoaded()){
            comInterstitialAd.show();
        }
        else {
            Intent ComIntent=new Intent(this, Comedy.class);
            startActivity(ComIntent);
        }
    }

    public void CAbout (View view){
        // Even before reaching About, the user may see an interstitial when one is loaded.
        if (AboutInterstitialAd.isLoaded()){
            AboutInterstitialAd.show();
        }
        else {
            Intent AboutIntent=new Intent(this, AboutUs.class);
            startActivity(AboutIntent);
        }
    }

    //Inappupdate
    @Override
    protected void onDestroy() {
        // This unregisters at destroy, so that a download that finishes while the user is in a
        // section still leaves the install snackbar waiting on return.
        if (mAppUpdateManager!=null){
            // Passes the same listener instance that onCreate registered. The null check covers
            // onCreate having stopped before the manager was assigned.
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the update prompt's code is handled here. Results with any other request code, and
        // RESULT_OK from the prompt, return without calling the superclass. A cancelled or failed
        // prompt is passed to super, and no new update check follows.
        if (requestCode==RC_APP_UPDATE){
            if (resultCode!=RESULT_OK){
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void showCompletedUpdate() {
        // Anchored to the window's content view with indefinite length, so it stays until the user
        // taps Install or dismisses it.
        Snackbar snackbar=Snackbar.make(findViewById(android.R.id.content),"New App is Ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells Play to install the downloaded update, the final step of the flexible
                // flow, after which the app restarts into the new version.
                mAppUpdateManager.completeUpdate();
            }
        });
        snackbar.show();
    }
}
