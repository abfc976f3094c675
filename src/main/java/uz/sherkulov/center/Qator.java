/*
 * Keeps one ring of balls at radius balandligi times QADAM. init returns the old balls to the
 * SharFab pool and spawns nechta evenly spaced balls that share one speed and direction. tekshir
 * tests an Odam against the ring, and update and render pass each frame on to the balls.
 */
package uz.sherkulov.center;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class Qator {
	ArrayList<Shar> sharlar = new ArrayList<Shar>();
	float radius;
	float tezlik;
	int balandligi;
	
	public Qator(int balandligi) {
		this.balandligi = balandligi;
		this.radius = balandligi*Sonlar.QADAM;
		this.tezlik = 0;
	}
	
	public void init(int ochko, int nechta) {
		for(int i=0; i< sharlar.size(); i++) {
			SharFab.ol(sharlar.get(i));
		}
		sharlar.clear();
		boolean qaerga = MathUtils.randomBoolean();
		// The result is 30 times a random factor in [0,1), plus 3*ochko+30. With ochko 10 and a
		// factor of 0.5 that gives 15+60=75, and a random sign sets the direction.
		tezlik = 30;
		tezlik *= MathUtils.random();
		tezlik += ochko*3+30;
		if(qaerga) tezlik = -tezlik;

		float rAlfa = 360 - MathUtils.random(360);
		float delta = 360.0f / nechta;
		for(int i=0; i< nechta; i++) {
			// Balls are spaced downward from a random start; with nechta 4 and rAlfa 100 they sit
			// at 100, 10, 280 and 190.
			float alfa = rAlfa - i * delta;
			if(alfa < 0) alfa += 360;
			Shar s = SharFab.ber(radius, alfa, tezlik);
			sharlar.add(s);
		}
	}

	// odam to'qnash kelganini tekshiradi. agar kelsa true qaytaradi. kelmasa false
	public boolean tekshir(Odam o) {
		if(o.state == Odam.QAYTAYAPTI) return false;
		// odam bu qator yaqinida bo'lmasa to'qnashuv yo'q
		float farq = o.balandligi * 1.1f - radius;
		if (farq < 0) farq = -farq;
		if(farq > (o.balandligi+radius)/10) return false;
		for(int i=0; i< sharlar.size(); i++) {
			Shar s = sharlar.get(i);
			float delta = s.alfa - o.alfa;
			if(delta < 0) delta = -delta;
			// 0/360 chegarasidan o'tgan burchak farqi
			if(delta > 180) delta = 360 - delta;
			// A 12 degree angle filter skips the exact distance test for balls that are far away.
			if(delta < 12) {
				// shar qaysi nuqtada
				float sharX = MathUtils.cosDeg(s.alfa)*(radius+s.radius); 
				float sharY = MathUtils.sinDeg(s.alfa)*(radius+s.radius);
				// odamning boshi qaysi nuqtada
				float odamX = MathUtils.cosDeg(o.alfa)*(o.balandligi+o.radius); 
				float odamY = MathUtils.sinDeg(o.alfa)*(o.balandligi+o.radius);
				// ikkala aylana markazlari orasidagi masofa kvadrati radiuslar yig'indisi kvadrati bilan solishtiriladi
				float deltaX = sharX - odamX;
				float deltaY = sharY - odamY;
				float masofa2 = deltaX*deltaX + deltaY*deltaY;
				if(masofa2 < (s.radius + o.radius) * (s.radius + o.radius)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public void update(float deltaTime) {
		for(int i=0; i< sharlar.size(); i++) {
			sharlar.get(i).update(deltaTime);
		}
	}
		
	public void render(SpriteBatch batch) {
		// The ring texture is chosen by row index and drawn as a square centred on the origin.
		batch.draw(Assets.chiziqBer(balandligi), -radius, -radius, radius*2, radius*2);
		for(int i=0; i< sharlar.size(); i++) {
			sharlar.get(i).render(batch);
		}
	}	
}
