/*
 * Animates one golf shot on its own thread and then settles the shot's outcome on the shared
 * canvas. The constructor stores the sprite, canvas, direction and strength and starts the thread.
 * Its run method moves the sprite up in 6-pixel steps, shifting it 4 pixels sideways per step for
 * "left" or "right", then bobs it in 1-pixel steps, repainting the canvas after every move. Step
 * counts come from canvas.frameIndex and swing. Afterwards it spends a shot, may score a goal,
 * advance the level or show game over, and finally pauses half a second and resets the canvas.
 */
package unnamed;

public class GameThread implements Runnable {
	/**
	 * Created with this object as its Runnable; the constructor starts it only after every field
	 * is set, so run never sees unset values.
	 */
	public Thread thread = new Thread(this);
	public GolfSprite sprite;
	public GolfCanvas canvas;
	public String direction;
	/**
	 * Step-count basis for every animation loop, set to kind * 3 in the constructor, so kind 5
	 * gives 15.
	 */
	public int swing = 0;
	/**
	 * Static, so one value is shared by every GameThread; set true when a level's goals reach zero
	 * and false when shots run out.
	 */
	public static boolean finished = false;
	/**
	 * A centre shot counts as a goal only when this is 5.
	 */
	public int kind = 0;

	/**
	 * Each construction launches exactly one shot animation, because the thread is started here.
	 */
	public GameThread(GolfSprite sprite, GolfCanvas canvas, String direction , int kind) {
		this.sprite = sprite;
		this.canvas = canvas;
		this.direction = direction;
		swing = kind * 3;
		this.kind = kind;
		thread.start();
	}

	public void run() {

		// Position is read once; after this the sprite is only written from the local x and y.
		int top = sprite.getY();
		int x = sprite.getX();
		// the ball starts just above the sprite's current position
		int y = top - 6;

		// An exception from a sleep or any call jumps to the catch, skipping both the final pause
		// and canvas.reset.
		try {

			while(true) {
				// Each branch ends with break, so the while loop runs a single pass for these
				// three directions.
				if (direction == "center") {

					// frameIndex picks the flight profile; a value outside 1 to 4 skips the
					// animation but still runs the shot accounting below.
					if (canvas.frameIndex == 4) {
						// Rise of swing-5 steps of 6 pixels at 80 ms each: with swing 15 that is
						// 10 steps, 60 pixels in about 0.8 s; with kind 1 (swing 3) the count is
						// negative and there is no rise.
						for (int f = 0; f < swing - 5; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							canvas.repaint();
							Thread.sleep(80);

						}
						if(swing ==20){

							for (int f = 0; f < swing-1; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						// Bounce legs of swing-1 one-pixel steps at 10 ms: with swing 15 the
						// sprite drops 14 pixels and climbs 14 back, ending at the peak height.
						for (int f = 0; f < swing-1; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-1; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						// The inner loop repeats setX with the same x, so only y changes; this
						// second down-up pair again nets zero.
						for (int f = 0; f < swing-1; f++) {
							for (int z = 0; z < swing-1; z++) {
								sprite.setX(x);
							}
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-1; f++) {
							for (int k = 0; k < swing-1; k++) {
								sprite.setX(x);
							}
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 3) {
						// Rises swing-4 steps, 11 steps or 66 pixels for swing 15, while each
						// bounce leg uses swing-3, 12 pixels.
						for (int f = 0; f < swing-4; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							canvas.repaint();
							Thread.sleep(80);

						}


						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 2) {
						// The tallest profile: swing-3 rise steps, 12 steps or 72 pixels for swing
						// 15.
						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							canvas.repaint();
							Thread.sleep(80);
						}
						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 1) {
						// Same step counts as frameIndex 3: swing-4 up and swing-3 per bounce leg.
						for (int f = 0; f < swing-4; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							canvas.repaint();
							Thread.sleep(80);

						}

						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}


						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					// A shot is spent whatever the animation did.
					canvas.shots -= 1;
					// Only a centre shot with kind 5 scores: one goal removed and 25 points added.
					if(kind == 5){

						canvas.goals=canvas.goals-1;
						canvas.score=canvas.score+25;
						canvas.repaint();


					}

					// Level settings are copied onto the midlet before showLoader, which builds
					// the Loader that playSecond then begins; the pre-increment leaves
					// canvas.level and golf.level at the same new number.
					if(canvas.goals ==0){

						finished = true;
						canvas.golf.mode = 1;
						canvas.golf.carriedScore=canvas.score;
						canvas.golf.level=++canvas.level;
						canvas.golf.levels=canvas.goalsLimit;
						canvas.golf.maxLevels=canvas.shotsLimit;
						canvas.golf.showLoader();
						canvas.golf.playSecond();
					}
					else
					{
						// The game-over screen appears only when a shot is taken while shots is
						// already 0, taking it to -1.
						if (canvas.shots <= -1) {
							finished = false;
							canvas.golf.mode = 1;
							canvas.golf.showOver(); 
						}
						canvas.repaint();
					}
					break;

				}
				else if (direction == "left") {

					// Same profiles as the centre branch, but each rise step also moves the sprite
					// 4 pixels left: 40 pixels for frameIndex 4 with swing 15.
					if (canvas.frameIndex == 4) {
						for (int f = 0; f < swing-5; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							x -= 4;
							canvas.repaint();
							Thread.sleep(80);

						}
						if(swing ==20){

							for (int f = 0; f < swing-1; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-1; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-1; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-1; f++) {
							for (int z = 0; z < swing-1; z++) {
								sprite.setX(x);
							}
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-1; f++) {
							for (int k = 0; k < swing-1; k++) {
								sprite.setX(x);
							}
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 3) {
						for (int f = 0; f < swing-4; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							x -= 4;
							canvas.repaint();
							Thread.sleep(80);

						}


						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 2) {
						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							x -= 4;
							canvas.repaint();
							Thread.sleep(80);
						}
						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 1) {
						for (int f = 0; f < swing-4; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							x -= 4;
							canvas.repaint();
							Thread.sleep(80);

						}

						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}


						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					// Side shots never score; they only spend a shot and may end the game.
					canvas.shots -= 1;

					if (canvas.shots <= -1) {
						finished = false;
						canvas.golf.mode = 1;
						canvas.golf.showOver(); 
					}  
					canvas.repaint();
					break;

				}
				else if (direction == "right") {

					// Mirror of the left branch: each rise step moves the sprite 4 pixels right.
					if (canvas.frameIndex == 4) {
						for (int f = 0; f < swing-5; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							x += 4;
							canvas.repaint();
							Thread.sleep(80);

						}
						if(swing ==20){

							for (int f = 0; f < swing-1; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-1; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-1; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-1; f++) {
							for (int z = 0; z < swing-1; z++) {
								sprite.setX(x);
							}
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-1; f++) {
							for (int k = 0; k < swing-1; k++) {
								sprite.setX(x);
							}
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 3) {
						for (int f = 0; f < swing-4; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							x += 4;
							canvas.repaint();
							Thread.sleep(80);

						}


						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 2) {
						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							x += 4;
							canvas.repaint();
							Thread.sleep(80);
						}
						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					else if (canvas.frameIndex == 1) {
						for (int f = 0; f < swing-4; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 6;
							x += 4;
							canvas.repaint();
							Thread.sleep(80);

						}

						if(swing ==20){
							for (int f = 0; f < swing-3; f++) {
								sprite.setX(x);
								sprite.setY(y);
								y += 1;
								canvas.repaint();
								Thread.sleep(10);
							}
						}

						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y += 1;
							canvas.repaint();
							Thread.sleep(10);
						}


						for (int f = 0; f < swing-3; f++) {
							sprite.setX(x);
							sprite.setY(y);
							y -= 1;
							canvas.repaint();
							Thread.sleep(10);
						}

					}

					canvas.shots -= 1;

					if (canvas.shots <= -1) {
						finished = false;
						canvas.golf.mode = 1;
						canvas.golf.showOver(); 
					}  
					canvas.repaint();
					break;

				}
			}//while loop
			// Reached after any branch's break, so the half-second hold and canvas.reset run even
			// after a level advance or game over.
			Thread.sleep(500);

			canvas.reset();
		}

		catch(Exception e) {

		}
	}

	/**
	 * run reads canvas and sprite through these fields at every step, so clearing them during an
	 * animation ends it through the exception handler.
	 */
	public void release() {
		canvas = null;
		sprite = null;
		thread = null;
	}

}
