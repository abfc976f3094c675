/*
 * Pools Shar objects: ber reuses the first returned ball with new values, or creates one when the
 * pool is empty, and ol puts a ball back for reuse.
 */
package uz.sherkulov.center;

import java.util.LinkedList;

public class SharFab {
	private static LinkedList<Shar> sharlar = new LinkedList<>();
	public static Shar ber(float balandligi, float alfa, float tezligi) {
		Shar shar;
		if(sharlar.size() == 0) {
			shar = new Shar(balandligi, alfa, tezligi);
		} else {
			shar = sharlar.removeFirst();
			shar.init(balandligi, alfa, tezligi);
		}
		return shar;
	}
	public static void ol(Shar shar) {
		sharlar.add(shar);
	}
}
