/*
 * Android entry point that starts the libGDX game and gives it the platform actions it calls
 * through a BoshqagaIntent: opening a fixed address, sharing text and showing an interstitial ad.
 * One ad is requested at startup, and each later showInAd call either shows the loaded ad or
 * requests another. Immersive full-screen mode is applied again on every resume.
 */
package uz.sherkulov.center;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Method;

public class MainActivity extends AndroidApplication  {

	CenterGame game;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useGL20 = false;

		// GameScreen calls these callbacks from its touch and render handlers.
		game = new CenterGame(new BoshqagaIntent() {
			@Override
			public void go() {
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.jump2center");
				Intent intent= new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}

			@Override
			public void share(String funShr) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, funShr);
				startActivity(intent);
			}

			@Override
			public void showIA() {
				showInAd();
			}
		});
		initialize(game, cfg);

		// The ad starts loading once here; game code reaches it only through showInAd.
		ad = new InterstitialAd(this);
		ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		ad.loadAd(adRequest);
	}

	InterstitialAd ad;

	public void showInAd() {
		try {
			// The ad is handled on the UI thread because showIA is called from GameScreen's
			// render, which runs on the render thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// game.reklamaKursatdi() runs before show. If no ad has loaded yet, none is
					// shown and a new request is made for the next call.
					if (ad.isLoaded()) {
						game.reklamaKursatdi();
						ad.show();
					} else {
						AdRequest interstitialRequest = new AdRequest.Builder().build();
						ad.loadAd(interstitialRequest);
					}
				}
			});
		} catch (Exception e) {
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resuming can bring the system bars back, so immersive mode is set again each time.
		useImmersiveMode();
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void useImmersiveMode() {
		// Versions below KitKat skip this. A failure is only logged.
		if (getVersion() >= Build.VERSION_CODES.KITKAT) {
			View view = getWindow().getDecorView();
			try {
				// The flags are combined into one int and applied by reflection, so an error in
				// the lookup or the call lands in the catch and is logged.
				Method m = View.class.getMethod("setSystemUiVisibility", int.class);
				int systemUiVisibility = 0;
				systemUiVisibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
				systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
				systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
				systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
				systemUiVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				systemUiVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

				m.invoke(view, systemUiVisibility);
			} catch (Exception e) {
				log("AndroidApplication", "Can't set immersive mode", e);
			}
		}

	}
}
