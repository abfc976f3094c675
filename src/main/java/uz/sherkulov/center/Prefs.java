/*
 * Holds the sound flag and the best score in static fields that mirror libGDX Preferences. load
 * reads both with defaults, save writes both, and set_rekord stores a score at once only if it
 * beats the current one.
 */
package uz.sherkulov.center;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefs {
	public static boolean sound = true;
	public static int record = 0;
	
	/**
	 * This is created when the class loads, so Gdx.app must already exist.
	 */
	public static Preferences pref = Gdx.app.getPreferences("uz.sherkulov.center");
	
	public static void load() {
		record = pref.getInteger("record", 0);
		sound = pref.getBoolean("sound", true);
	}
	
	public static void save() {
		pref.putBoolean("sound", sound);
		pref.putInteger("record", record);
		pref.flush();
	}
	
	public static void set_rekord(int r) {
		if(r > record) {
			record = r;
			pref.putInteger("record", record);
			pref.flush();
		}
	}
}
