/*
 * Holds game-wide constants in world units. QADAM (40) is the ring spacing, ODAM_TEZLIK is 400
 * units per second inward, and ODAM_QAYTISH_VAQTI is the return time in seconds.
 */
package uz.sherkulov.center;

public class Sonlar {
	public static final float EKRAN_BALANDLIGI = 800;
	public static final float QADAM = EKRAN_BALANDLIGI/20;
	public static final int ODAMNING_JONI = 3;
	public static final float ODAMNING_BIRINCHI_TURISH_BALANDLIGI = 240;
	public static final float ODAMNING_TURISH_ALFASI = 180;
	public static final float ODAMNING_QATORDA_TEZLIGI = 0.7f;
	public static final float ODAM_TEZLIK = EKRAN_BALANDLIGI/2;
	public static final float ODAM_QAYTISH_VAQTI = 0.3f;
}
